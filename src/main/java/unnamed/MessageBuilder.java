/*
 * Builder for a message of type d: clone returns copyBuilder's result, getDefaultInstanceForType
 * returns the inherited defaultInstance, and the constructor hands the message to AbstractBuilder.
 */
package unnamed;

public final class MessageBuilder extends AbstractBuilder implements MessageOrBuilder {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return defaultInstance;
    }

    public MessageBuilder(com.google.crypto.tink.shaded.protobuf.d message) {
        super(message);
    }
}
