// Stand-in for Guava's AggregateFuture (renamed outside library code; the served class is not
// public): collects the value of each input future by index and completes with the list once
// every input has finished, or fails with the first failure.
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectingFuture extends AbstractFuture<List<Object>> {
    public List inputs;
    private final Object[] values;
    private int remaining;

    public CollectingFuture(List inputs) {
        this.inputs = inputs;
        this.values = new Object[inputs.size()];
        this.remaining = inputs.size();
    }

    public void collectValue(int index, Object value) {
        synchronized (values) {
            values[index] = value;
        }
    }

    public void handleFailure(Throwable failure) {
        setException(failure);
    }

    public void finishCollecting(Object unused) {
        boolean done;
        synchronized (values) {
            done = --remaining == 0;
        }
        if (done && !isDone()) {
            set(new ArrayList<>(Arrays.asList(values)));
        }
    }
}
