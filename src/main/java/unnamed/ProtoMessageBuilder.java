/*
 * Passes a default message instance to its superclass and adds nothing else.
 */
package unnamed;

public final class ProtoMessageBuilder extends ContinuationImpl implements Function2 {
    public ProtoMessageBuilder(Continuation2 defaultInstance) {
        super(defaultInstance);
    }
}
