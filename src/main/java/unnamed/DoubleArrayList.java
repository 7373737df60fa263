/*
 * Random-access list base storing doubles in a public array; subclasses add and remove.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleArrayList extends MutableListBase implements RandomAccess {
    public double[] data;

    public abstract void addDouble(double d);

    public abstract void removeAt(int i);
}
