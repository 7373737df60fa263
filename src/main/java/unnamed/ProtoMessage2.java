/*
 * Wraps a shaded protobuf default instance given to the superclass. getDefaultInstanceForType
 * returns field a, and clone delegates to e_4.
 */
package unnamed;

public final class ProtoMessage2 extends sl1 implements tr2 {
    public ProtoMessage2(com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return this.a;
    }

    @Override
    public final Object clone() {
        return e_4();
    }
}
