/*
 * Adds headAt and tailAt, each taking an index and returning an ElementSource.
 */
package unnamed;

public interface Splittable extends ElementSource {
    ElementSource headAt(int i);

    ElementSource tailAt(int i);
}
