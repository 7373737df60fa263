/*
 * Binds a required Context and creates a ResultCallback of kind 2 that holds a Handler on the main
 * looper; cancellationSignal and executor are not set here.
 */
package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CancellationHelper extends BaseProvider {
    public final Context context;

    public CancellationSignal cancellationSignal;

    public Executor executor;

    public final ResultCallback workerCallback;


    public CancellationHelper(Context context) {
        super();
        // A null context reaches throw null, which raises NullPointerException before any field is
        // set.
        if (context != null) {
            this.context = context;

            Handler handler = new Handler(Looper.getMainLooper());
            this.workerCallback = new ResultCallback(this, handler, (byte) 2);

            return;
        }
        throw null;
    }

}
