/*
 * Protobuf builder tied to a given message, which it reports as its type's default instance; clone
 * returns what copyBuilder produces.
 */
package unnamed;

public final class MessageBuilder2 extends AbstractBuilder implements tr2 {
    public MessageBuilder2(com.google.crypto.tink.shaded.protobuf.d defaultInstance) {
        super(defaultInstance);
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
