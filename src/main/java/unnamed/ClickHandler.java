/*
 * One click listener serves several screens: kind chooses the action, and the three objects hold
 * whatever that action needs. Kind 0 passes an adapter row's position to the adapter's action and
 * updates the row's play button. Kind 1 starts a challenge from a session summary dialog. Kind 2
 * saves a checkbox choice as a mode on a background coroutine. Any other kind exports a recording
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Dispatchers;

public final class ClickHandler implements View.OnClickListener {
  public final byte kind;

  /**
   * Their types depend on kind and are cast in onClick, so objects of other types cause a
   * ClassCastException on click.
   */
  public final Object first, second, third;

  public ClickHandler(Object first, Object second, Object third, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        ItemViewHolder holder = (ItemViewHolder) this.first;
        ItemAdapter adapter = (ItemAdapter) this.second;
        SelectableItem item = (SelectableItem) this.third;
        // The value is -1 when the holder is not bound to an adapter position, and then the click
        // is dropped.
        int position = holder.getBindingAdapterPosition();
        if (position != -1) {
          ((Function1) adapter.actionLambda).invoke(position);
          // The background comes from the item's enabled flag as it reads after the action ran, so
          // an action that changes the item shows at once.
          holder.playButton.setBackgroundResource(item.enabled ? 2131231335 : 2131231334);
        }
        return;
      }
      case 1: {
        Context context = (Context) this.first;
        SessionSummaryDialog dialog = (SessionSummaryDialog) this.second;
        DailyLessonState entry = (DailyLessonState) this.third;
        // A view drawn below full opacity counts as disabled and ignores the click; only an alpha
        // of exactly 1.0 goes on.
        if (view.getAlpha() == 1.0f) {
          Analytics.logFirebaseEvent(context, "PLAY_CHALLENGE");
          // This is set before the listener runs, so code started by the listener already sees it
          // enabled.
          DailyLessonManager.isEnabled = true;
          Function1 listener = dialog.listener;
          if (listener != null) {
            listener.invoke(entry.session);
          }
          // The dialog closes once the challenge lesson is started.
          dialog.dismissAllowingStateLoss();
        }
        return;
      }
      case 2: {
        CompoundButton button = (CheckBox) this.first;
        SessionSummaryDialog dialog = (SessionSummaryDialog) this.second;
        Context context = (Context) this.third;
        // A checked box maps to mode 2, and an unchecked one to mode 1.
        int mode = button.isChecked() ? 2 : 1;
        // The update runs on the IO dispatcher inside the dialog's scope, so it is bound to that
        // scope's lifetime.
        AppUtils.launchWithDefaults(dialog.scope, Dispatchers.getIO(), null, new ModeUpdateTask(context, mode, null), 2);
        return;
      }
      default: {
        // A recording row's share button (the recordings list, DialogState): on Google Play
        // Games for PC (the HPE feature) the recording is saved to a picked document (SuccessListener
        // 24 copies it there), elsewhere it is shared.
        RecordingsListFragment screen = (RecordingsListFragment) this.first;
        String fileName = (String) this.second;
        DialogState host = (DialogState) this.third;
        // The name is stored on the screen before either branch, so later handling on that screen
        // can find the chosen recording.
        screen.setRecordFileName(fileName);
        Context context = host.context;
        if (context.getPackageManager().hasSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE")) {
          File recordsDir = new StorageUtils(context).getRecordsDir();
          // The path joins the records directory and the file name with the platform separator.
          File recordFile = new File(recordsDir + File.separator + fileName);
          Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
          intent.setType("audio/mpeg");
          // In this branch the File only supplies its name as the suggested document title, and
          // nothing is read from it here.
          intent.putExtra("android.intent.extra.TITLE", recordFile.getName());
          screen.getPermissionLauncher().launch(intent, null);
        } else {
          File recordsDir = new StorageUtils(context).getRecordsDir();
          File recordFile = new File(recordsDir + File.separator + fileName);
          MultiTypeProvider.shareFile(context, recordFile, recordFile.getName());
        }
        return;
      }
    }
  }
}
