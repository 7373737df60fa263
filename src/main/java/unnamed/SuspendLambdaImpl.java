/*
 * Suspend lambda that only hands its continuation to ContinuationBase.
 */
package unnamed;

public final class SuspendLambdaImpl extends ContinuationBase implements BinaryFunction {
    public SuspendLambdaImpl(Continuation2 continuation) {
        super(continuation);
    }
}
