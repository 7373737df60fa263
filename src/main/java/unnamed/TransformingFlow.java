/*
 * Passes collection through to an upstream flow after wrapping the collector in a FlowWrapper of
 * kind 0, while getData returns the upstream's data unchanged.
 */
package unnamed;

public final class TransformingFlow implements Flow {
    public final Flow upstream;

    @Override // unnamed.Flow
    public final Object collect(BinaryInvoker binaryInvoker, Continuation3 continuation) {
        FlowWrapper flowWrapper = new FlowWrapper(binaryInvoker, null, (byte) 0);
        return this.upstream.collect(flowWrapper, continuation);
    }

    @Override // unnamed.Flow
    public final FlowData getData() {
        return this.upstream.getData();
    }

    public TransformingFlow(Flow flow) {
        this.upstream = flow;
    }
}
