/*
 * Abstract holder base passing null, null and zero to the superclass constructor.
 */
package unnamed;

public abstract class AbstractBaseHolder extends HolderBase implements HolderMarker {
    protected AbstractBaseHolder() {
        super(null, null, 0);
    }
}
