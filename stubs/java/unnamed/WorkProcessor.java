// Stand-in for WorkManager's Processor state (renamed outside library code; the served
// androidx.work.impl.Processor keeps these members private): the running wrappers by work spec id
// and the execution listeners, under one lock.
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.WorkerWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorkProcessor {
    public static final String TAG = "Processor";

    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> listeners = new ArrayList<>();
    private final Map<String, WorkerWrapper> wrappers = new HashMap<>();
    /** The work moved to the foreground, by work spec id, the wake lock they share, and the app. */
    public final Map<String, WorkerWrapper> foregroundWork = new HashMap<>();
    public PowerManager.WakeLock wakeLock;
    public Context appContext;

    public WorkerWrapper findWrapper(String workSpecId) {
        return wrappers.get(workSpecId);
    }

    public WorkerWrapper removeWrapper(String workSpecId) {
        return wrappers.remove(workSpecId);
    }
}
