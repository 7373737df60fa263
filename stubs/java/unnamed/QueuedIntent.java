// Stand-in for Firebase Messaging's queued service intent (WithinAppServiceConnection's bind request;
// package-private in the served firebase-messaging): the intent and the task source completed when
// it is handled or times out (ActionRunnable3 kind 13). Nothing in the app builds one.
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class QueuedIntent {
    public final Intent intent;
    public final TaskCompletionSource<Void> resultSource = new TaskCompletionSource<>();

    public QueuedIntent(Intent intent) {
        this.intent = intent;
    }
}
