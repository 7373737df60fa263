/*
 * Builder that hands the given message to its base class unchanged.
 */
package unnamed;

public final class ProtoBuilderWrapper extends BuilderBase implements MessageContract {
    public ProtoBuilderWrapper(Continuation2 message) {
        super(message);
    }
}
