/*
 * Adapts a three-argument call to one of four actions picked by kind: building a RouterCall,
 * passing a Throwable to an ErrorCallback, releasing a Mutex, or calling release() on a Finalizer.
 */
package unnamed;

public final class SuspendLambdaAdapter implements SuspendFunction3 {

    public final byte kind;
    public final Object target;

    /**
     * The waiter argument is not stored; this constructor always selects the Mutex branch.
     */
    public SuspendLambdaAdapter(Mutex mutex, MutexWaiter waiter) {
        this.kind = 2;
        this.target = mutex;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                return new RouterCall(o3, (CallableRouter) obj, (Request) o1);
            case 1:
                ((ErrorCallback) this.target).invoke((Throwable) o1);
                return Unit.INSTANCE;
            case 2:
                Mutex mutex = (Mutex) this.target;
                // The owner is cleared through ownerUpdater before unlock(null) runs.
                Mutex.ownerUpdater.set(mutex, null);
                mutex.unlock(null);
                return Unit.INSTANCE;
            default:
                ((Finalizer) this.target).release();
                return Unit.INSTANCE;
        }
    }

    public SuspendLambdaAdapter(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }
}
