/*
 * A scheduled task ordered by its nanosecond deadline, kept in a DelayedTaskQueue whose array
 * index it stores. _heap holds the owning queue, or the REMOVED_TASK marker once cancelled.
 * tryScheduleAt and cancel both lock the task first and then the queue. Once the marker is set,
 * the task can't be scheduled again or given a heap.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {
    public int index;
    public long nanoTime;
    private volatile Object _heap;

    public DelayedTask(long nanos) {
        this.nanoTime = nanos;
        // -1 marks no position in a queue.
        this.index = -1;
    }

    @Override
    public final void cancel() {
        synchronized (this) {
            Object heap = this._heap;
            MarkerSymbol symbol = EventLoopSymbols.REMOVED_TASK;
            // Cancelling twice does nothing.
            if (heap == symbol) {
                return;
            }

            DelayedTaskQueue queue = heap instanceof DelayedTaskQueue ? (DelayedTaskQueue) heap : null;
            if (queue != null) {
                synchronized (queue) {
                    Object current = this._heap;
                    // The field is read again under the queue lock, and the entry at the stored
                    // index is removed only when it still holds a heap.
                    if ((current instanceof SafeHeap ? (SafeHeap) current : null) != null) {
                        queue.removeAt(this.index);
                    }
                }
            }

            this._heap = symbol;
        }
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTask other = (DelayedTask) obj;
        // Subtracting before comparing keeps the order right across clock wraparound:
        // Long.MIN_VALUE minus Long.MAX_VALUE wraps to 1, so the first sorts after the second.
        long nanoTime = this.nanoTime - other.nanoTime;
        if (nanoTime > 0) {
            return 1;
        } else {
            int result;
            if (nanoTime < 0) {
                result = -1;
            } else {
                result = 0;
            }
            return result;
        }
    }

    // Returns 0 when scheduled, 1 when the event loop is completed, 2 when the task was already removed
    public final int tryScheduleAt(long now, DelayedTaskQueue queue, DelayedEventLoop eq) {
        synchronized (this) {
            if (this._heap == EventLoopSymbols.REMOVED_TASK) {
                return 2;
            } else {
                synchronized (queue) {
                    // Element 0 of the queue array, or null when there is no array.
                    DelayedTask firstTask = queue.array != null ? queue.array[0] : null;
                    if (UnsafeHolder.UNSAFE.getIntVolatile(eq, DelayedEventLoop.COMPLETED_OFFSET) == 1) {
                        return 1;
                    } else {
                        if (firstTask == null) {
                            queue.timeNow = now;
                        } else {
                            long firstDeadline = firstTask.nanoTime;
                            // The queue's time base moves forward to the earlier of the head's
                            // deadline and now, never back. For example, head 100, now 150 and
                            // timeNow 90 give 100.
                            long minDeadline = firstDeadline - now < 0L ? firstDeadline : now;
                            if (minDeadline - queue.timeNow > 0L) {
                                queue.timeNow = minDeadline;
                            }
                        }

                        long ownDeadline = this.nanoTime;
                        // A deadline already behind the time base is raised to it.
                        if (ownDeadline - queue.timeNow < 0L) {
                            this.nanoTime = queue.timeNow;
                        }

                        queue.addTask(this);
                        return 0;
                    }
                }
            }
        }
    }

    public final void setHeap(DelayedTaskQueue heap) {
        // A removed task can't be attached to a heap again.
        boolean valid = this._heap != EventLoopSymbols.REMOVED_TASK;
        if (valid) {
            this._heap = heap;
        } else {
            Checks2.fail("Failed requirement.");
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Delayed[nanos=");
        sb.append(this.nanoTime);
        sb.append(']');
        return sb.toString();
    }
}
