/*
 * Builds two transformers and two codecs once at class load, each over a source tagged by its own
 * byte. When PlatformFlags.enabled is true every one is wrapped in a ValueCache, otherwise in the
 * map-based variant.
 */
package unnamed;

public abstract class SerializerHolder2 {

    public static final Transformer runtimeSerializer;

    public static final Transformer compatSerializer;

    static {
        ResultTransformer rt =
            new ResultTransformer((byte) 6);
        boolean enabled = PlatformFlags.enabled;
        runtimeSerializer =
            enabled ? new ValueCache(rt) : new MapTransformer(rt);
        ResultTransformer rt2 =
            new ResultTransformer((byte) 7);
        compatSerializer =
            enabled ? new ValueCache(rt2) : new MapTransformer(rt2);
    }

    public static final Codec runtimeCodec;

    public static final Codec compatCodec;

    static {
        boolean enabled = PlatformFlags.enabled;
        // The flag is read once per static block, so later changes to it do not affect these
        // fields.
        CodecSource pbi = new CodecSource((byte) 7);
        Codec codec = enabled ?
            new ValueCache(pbi) : new MapCodec(pbi);
        runtimeCodec = codec;
        CodecSource pbi2 = new CodecSource((byte) 8);
        Codec codec2 = enabled ?
            new ValueCache(pbi2) : new MapCodec(pbi2);
        compatCodec = codec2;
    }
}
