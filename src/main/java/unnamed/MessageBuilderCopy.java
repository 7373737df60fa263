/*
 * Protobuf builder created from a given message, which it reports as its default instance; clone
 * returns what copyBuilder produces.
 */
package unnamed;

public final class MessageBuilderCopy extends AbstractBuilder implements tr2 {
    public MessageBuilderCopy(com.google.crypto.tink.shaded.protobuf.d protoMessage) {
        super(protoMessage);
    }

    @Override
    public final com.google.crypto.tink.shaded.protobuf.d getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
