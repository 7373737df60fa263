/*
 * Holds an int table sized by the count from MapBuilder.enumValues(4). Ordinals 0, 1 and 3 map to
 * 1, 2 and 3, while ordinal 2 and any higher slots stay 0, a value no filled slot uses.
 */
package unnamed;

// Lookup from enum ordinals to switch indices.
public abstract class EnumOrdinalMap
{

    public static final int[] ordinalMap;

    static
    {
        int[] ints =
                new int[MapBuilder.enumValues(4).length];
        try
        {
            ints[0] = 1;
        }
        catch (NoSuchFieldError ignore)
        {
        }

        try
        {
            ints[1] = 2;
        }
        catch (NoSuchFieldError ignore)
        {
        }

        try
        {
            ints[3] = 3;
        }
        catch (NoSuchFieldError ignore)
        {
        }

        ordinalMap = ints;
    }
}
