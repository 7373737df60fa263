/*
 * Builder over a shaded Tink protobuf message; clone returns copyBuilder's copy, and the default
 * instance is the one passed in.
 */
package unnamed;

public final class ProtoMessageCopy extends AbstractBuilder implements ShadedMessageOrBuilder {

    public ProtoMessageCopy(com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {

        return defaultInstance;
    }

}
