/*
 * Continuation that re-enters EmitCollector.emit when resumed: invokeSuspend saves the resume
 * value in result, sets the top bit of suspendFlags, and calls emit with a null value and itself.
 */
package unnamed;

public final class FlowCollectContinuation extends Continuation4 {
        // the high bit marks a resumed call
        public int suspendFlags;
        public Object result;
        public final EmitCollector collector;

        public FlowCollectContinuation(EmitCollector collector, Continuation3 completion) {
            super(completion);
            this.collector = collector;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            this.result = result;
            this.suspendFlags |= Integer.MIN_VALUE;
            return this.collector.emit(null, this);
        }
    }
