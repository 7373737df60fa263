/*
 * Builder tied to a default message: clone delegates to cloneBuilder, and the stored default
 * instance is reported as the type's default.
 */
package unnamed;

public final class ProtoBuilder3 extends AbstractBuilder implements DefaultInstanceSource {
    public ProtoBuilder3(com.google.crypto.tink.shaded.protobuf.d defaultMessage) {
        super(defaultMessage);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
