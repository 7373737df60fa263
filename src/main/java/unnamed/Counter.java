/*
 * Abstract indexed cursor; increment advances any Counter by one through its own getIndex and
 * setIndex.
 */
package unnamed;

public abstract class Counter {
    public static void increment(Counter counter) {
        counter.setIndex(counter.getIndex() + 1);
    }

    public abstract Object getItem();

    public abstract void setIndex(int index);

    public abstract int getIndex();
}
