/*
 * Defers one call of lock.accept(data) to whoever runs it; mode 0 and every other mode take the
 * same path.
 */
package unnamed;

public final class CallbackTask implements Runnable {

    public final byte mode;
    public final DataSink lock;
    public final DataBatch data;

    public CallbackTask(DataSink instance, DataBatch dataObj, byte mode) {
        this.mode = mode;
        this.lock = instance;
        this.data = dataObj;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        DataBatch data = this.data;
        DataSink lock = this.lock;
        switch (mode) {
            case 0:
                lock.accept(data);
                break;
            default:
                lock.accept(data);
                break;
        }
    }
}
