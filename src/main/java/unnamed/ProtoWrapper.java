/*
 * Thin subclass that hands a message to the ContinuationImpl constructor and adds nothing else.
 */
package unnamed;

public final class ProtoWrapper
extends ContinuationImpl
implements Function2 {
    public ProtoWrapper(Continuation2 message) {
        super(message);
    }
}
