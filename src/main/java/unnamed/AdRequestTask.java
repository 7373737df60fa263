/*
 * Fetches a result into a future with retries. Mode 0 only hands a mode 1 copy to the executor in
 * service.c. Mode 1 builds a dramerex.bg3 client from the app's package name and version code,
 * then waits up to 5 s on its queue. It either completes the future or creates a further mode 0
 * task with a growing delay until attempt reaches 3. Any other mode passes target, payload,
 * attempt and value to a reporting call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AdRequestTask implements Runnable {

    public final byte mode;
    public final Object payload;
    public final Object target;
    public final int attempt;
    /**
     * In retry tasks this holds the delay that produced the task, and it is doubled for the
     * following retry.
     */
    public final long capturedValue;

    public AdRequestTask(Object targetObj, Object payloadObj, int attemptCount, long value, byte mode) {
        this.mode = mode;
        this.target = targetObj;
        this.payload = payloadObj;
        this.attempt = attemptCount;
        this.capturedValue = value;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                dramerex.m11 service = (dramerex.m11) this.target;
                SettableResultFuture resultFuture = (SettableResultFuture) this.payload;
                // Copies attempt and value into a mode 1 task so the blocking lookup runs on
                // service.c rather than on the caller's thread.
                service.c.execute(new AdRequestTask(service, resultFuture, this.attempt, this.capturedValue, (byte) 1));
                break;
            }
            case 1: {
                ResultFuture dispatchInfo = (SettableResultFuture) this.payload;
                dramerex.m11 service = (dramerex.m11) this.target;
                Context context = service.a;

                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    String pkg = context.getPackageName();
                    String versionCode = Integer.toString(info.versionCode);
                    dramerex.bg3 client = new dramerex.bg3(context, pkg, versionCode);
                    dramerex.ci result = null;

                    try {
                        LinkedBlockingQueue queue = (LinkedBlockingQueue) client.c;
                        // Waits at most 5000 ms; an interrupt is swallowed and leaves result null.
                        result = (dramerex.ci) queue.poll(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException interruptedException) {
                        // ignore
                    }

                    // A missing result is replaced by one built with status 32768, so it goes
                    // through the same check below.
                    if (result == null) {
                        MessageBuilder builder = dramerex.ci.D();
                        builder.setStatus(32768L);
                        result = (dramerex.ci) builder.build();
                    }

                    // Only a result with B() true and x() equal to 32768 falls through to a retry;
                    // anything else completes the future with that result.
                    if (!result.B() || result.x() != 32768L) {
                        dispatchInfo.set(result);
                        return;
                    }
                } catch (Throwable throwable) {
                    // ignore
                }

                // Reached on that status or on any Throwable from the lookup. Starting at attempt
                // 1, the delays are 100 then 200 (100 << 1), and attempt 3 ends with the future
                // set to null.
                if (this.attempt < 3) {
                    long delay;
                    int attemptCount = this.attempt;
                    if (attemptCount == 1) {
                        delay = 100L;
                    } else {
                        delay = this.capturedValue << 1;
                    }

                    AdRequestTask task = new AdRequestTask(service, dispatchInfo, this.attempt + 1, delay, (byte) 0);
                    // A delay of zero or less runs the next try inline on this thread instead of
                    // handing it to service.g.a.
                    if (delay > 0L) {
                        service.g.a(task, delay);
                        break;
                    }
                    task.run();
                    break;
                }

                // Once retries are exhausted, the future completes with null rather than a result.
                dispatchInfo.set(null);
                break;
            }
            default:
                // Other modes reuse the fields as two strings, an int and a long for a report
                // call.
                com.mbridge.msdk.mbbid.common.report.a.c((String) this.target, (String) this.payload, this.attempt, this.capturedValue);
                break;
        }
    }
}
