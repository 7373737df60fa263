/*
 * Keeps its own volatile value, which starts null even though the constructor passes value to the
 * superclass.
 */
package unnamed;

public class CachedValue
        extends KeyedItem
{

    public volatile Object value;

    public CachedValue(int descriptor, Object value)
    {
        super(descriptor, value);
        this.value = null;
    }

    @Override
    public final Object getValue()
    {
        return value;
    }
}
