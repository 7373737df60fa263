/*
 * Builder that only passes its continuation to ProtoBuilderBase.
 */
package unnamed;

public final class MessageBuilder3 extends ProtoBuilderBase implements ProtoView {
    public MessageBuilder3(Continuation2 continuation) {
        super(continuation);
    }
}
