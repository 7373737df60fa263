/*
 * ExtrasMap whose entries start out as a copy of another ExtrasMap's entries.
 */
package unnamed;

public final class CopiedMap extends ExtrasMap {

    public CopiedMap(int initialCapacity) {
        this(EmptyExtras.INSTANCE);
    }

    public CopiedMap(ExtrasMap source) {
        super();
        this.map.putAll(source.map);
    }
}
