/*
 * Takes a report file name and logs that it is queued for the session. Only on API 37 and up, and
 * when the writer's context is supported, it also runs a QueueReportTask with the file, session id
 * and priority byte on the writer.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.util.function.Consumer;

public final class SessionUploadConsumer implements Consumer {

    public final ReportStore reportStore;
    public final String sessionId;
    public final PriorityMarker priorityMarker;

    public SessionUploadConsumer(
            ReportStore reportStore,
            String sessionId,
            PriorityMarker priorityMarker) {
        this.reportStore = reportStore;
        this.sessionId = sessionId;
        this.priorityMarker = priorityMarker;
    }

    @Override
    public final void accept(Object obj) {
        String reportFile = (String) obj;
        String sessionId2 = this.sessionId;
        Log.i("FirebaseCrashlytics", IdGenerator2.concat(
            "Queueing ", reportFile, " for upload for session: ", sessionId2), null);
        ReportWriter writer = this.reportStore.reportWriter;
        byte b = this.priorityMarker.priority;
        // Below API 37, or when the context is unsupported, the file name is only logged and
        // nothing is queued.
        if (Build.VERSION.SDK_INT >= 37 && ReportWriter.isSupported(writer.context)) {
            ((Boolean) writer.execute(
                new QueueReportTask(writer, reportFile, sessionId2, b))).booleanValue();
        }
    }
}
