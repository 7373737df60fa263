/*
 * Builder over a Tink-shaded protobuf message; clone delegates to cloneBuilder, and the default
 * instance is the inherited defaultInstance field.
 */
package unnamed;

public final class ProtoMessageWrapper2 extends AbstractBuilder implements MessageOrBuilder {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public ProtoMessageWrapper2(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
