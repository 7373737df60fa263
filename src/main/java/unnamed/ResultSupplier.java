/*
 * Produces one of four values chosen by the kind byte, each built from the payload given at
 * construction. The payload's runtime type must match what that kind casts it to. Kind 0 wraps a
 * list, kind 1 builds from a supplied builder, kind 2 returns a chained future, and every other
 * kind schedules a delayed task.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zzol;
import com.google.android.gms.internal.measurement.zzom;
import com.google.android.gms.internal.measurement.zzsn;
import com.google.android.gms.internal.measurement.zzti;
import com.google.android.gms.internal.measurement.zzty;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ResultSupplier implements ValueSupplier {
    public final byte kind;
    public final Object payload;

    public ResultSupplier(Object resultHolder, byte kind) {
        super();
        this.kind = kind;
        this.payload = resultHolder;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Object payload = this.payload;
        switch(kind) {
            case 0: {
                // reading the static field makes sure zznm is initialized
                Object ignored = zznm.j;
                return new zzty(((ArrayList)payload));
            }
            case 1: {
                Object ignored = zznm.j;
                return (zzsn)((MessageBuilder)((BuilderSource)payload).get()).build();
            }
            case 2: {
                zzti source = (zzti)payload;
                SchedulingExecutor executor = (SchedulingExecutor)source.c.get();
                zzol client = (zzol)source.b.get();
                // Kind 2 starts from client.L() as a future. A zzom failure is replaced by
                // ResultMapper.FALLBACK, then the result is mapped by a kind-1 ResultTransformer
                // that holds the source. The catch, the transform and the listener all run on the
                // executor taken from source.c.
                PendingFuture future = FutureTransforms.transform(
                        FutureRecovery.catching(FutureAdapters.from(client.L()), zzom.class, ResultMapper.FALLBACK, executor),
                        new ResultTransformer(source, (byte)1), executor);
                // The future returned is the same one this ResponseHandler listens on.
                future.addListener(new ResponseHandler(future, (byte)28), executor);
                return future;
            }
            // Reached by any kind other than 0, 1 or 2. The payload must supply a
            // SchedulingExecutor. The AdConfig2 task runs once after 10000 ms (10 s), and the
            // returned future pairs the task with its ScheduledFuture.
            default: {
                SchedulingExecutor executor = (SchedulingExecutor)((ValueSupplier)payload).get();
                Futures2 signal = Futures2.DEFAULT;
                AdConfig2 task = new AdConfig2(signal);
                ScheduledFuture scheduled = executor.scheduler.schedule(task, 10000L, TimeUnit.MILLISECONDS);
                return new DelegatingScheduledFuture(task, scheduled);
            }
        }
    }
}
