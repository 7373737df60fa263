/*
 * Holds a single StateStore reference, set once in the constructor.
 */
package unnamed;

public final class StoreHolder {
    public final StateStore store;

    public StoreHolder(StateStore store) {

        this.store = store;
    }

}
