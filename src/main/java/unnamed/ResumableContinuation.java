/*
 * Continuation3 extended with operations to obtain, offer and cancel calls.
 */
package unnamed;

public interface ResumableContinuation extends Continuation3 {
    PlayCoreRemoteCall obtain(Object arg1, SuspendFunction3 arg2);

    void offer(Object arg1, SuspendFunction3 arg2);

    void cancel(Object arg1);
}
