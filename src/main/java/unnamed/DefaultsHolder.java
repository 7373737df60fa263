/*
 * Keeps two shared static ValueBox instances; the instance reset method does nothing.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ValueBox primaryHolder = new ValueBox();
    public static final ValueBox secondaryHolder = new ValueBox();

    public void reset() {
    }
}
