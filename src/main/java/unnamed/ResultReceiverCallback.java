/*
 * Turns a ResultReceiver delivery into completion of a TaskCompletionSource. The no-argument
 * constructor posts on a main-looper handler and builds a zzc from the result code and returned
 * Intent; the two-argument constructor completes the caller's source with null whatever arrives.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.google.android.gms.games.internal.v2.resolution.zzc;
import com.google.android.gms.internal.games_v2.zzgc;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultReceiverCallback extends ResultReceiver {
  public final byte resultType;
  public final TaskCompletionSource taskSource;

  public ResultReceiverCallback() {
    super(new zzgc(Looper.getMainLooper()));
    this.resultType = 0;
    this.taskSource = new TaskCompletionSource();
  }

  @Override
  public final void onReceiveResult(int resultCode, Bundle resultData) {
    switch (resultType) {
      case 0:
        {
          super.onReceiveResult(resultCode, resultData);
          // -1 is Activity.RESULT_OK; any other code, including cancellation, gives a zzc with
          // false.
          boolean completed = resultCode == -1;
          Intent resolutionData;
          // A missing bundle or a missing resultData entry yields an empty Intent, so zzc never
          // receives null.
          if (resultData == null) {
            resolutionData = new Intent();
          } else {
            resolutionData = resultData.getParcelable("resultData");
            if (resolutionData == null) {
              resolutionData = new Intent();
            }
          }
          // trySetResult does nothing once the task is complete, so a second delivery is ignored.
          taskSource.trySetResult(completed ? (new zzc(true, resolutionData)) : (new zzc(false, resolutionData)));
          break;
        }

      default:
        {
          this.taskSource.trySetResult(null);
          break;
        }
    }
  }

  public ResultReceiverCallback(Handler handler, TaskCompletionSource taskSource) {
    super(handler);
    this.resultType = 1;
    this.taskSource = taskSource;
  }
}
