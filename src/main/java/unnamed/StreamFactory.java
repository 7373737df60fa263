/*
 * Creates a CacheCallback over a new SizedStore of the given size, using the caller's codec and
 * DEFAULT_CODEC.
 */
package unnamed;

public abstract class StreamFactory {
    public static final DefaultCodec DEFAULT_CODEC = new DefaultCodec((byte) 13);

    public static CacheCallback create(int size, Codec codec) {
        SizedStore lruCache = new SizedStore(size);

        return new CacheCallback(lruCache, codec, DEFAULT_CODEC, false);
    }

}
