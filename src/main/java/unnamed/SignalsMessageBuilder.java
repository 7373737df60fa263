/*
 * Builder type for messages, passing its default instance straight to MessageBuilderBase.
 */
package unnamed;

public final class SignalsMessageBuilder extends MessageBuilderBase implements MessageContract {
    public SignalsMessageBuilder(Continuation2 defaultInstance) {
        super(defaultInstance);
    }
}
