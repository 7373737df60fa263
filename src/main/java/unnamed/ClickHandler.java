package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.io.File;

public final class ClickHandler implements View.OnClickListener {
  public final byte kind;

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
        int position = holder.getBindingAdapterPosition();
        if (position != -1) {
          ((PositionAction) adapter.actionLambda).invoke(position);
          holder.button.setBackgroundResource(item.enabled ? 2131231335 : 2131231334);
        }
        return;
      }
      case 1: {
        Context context = (Context) this.first;
        SessionSummaryDialog dialog = (SessionSummaryDialog) this.second;
        SessionEntry entry = (SessionEntry) this.third;
        if (view.getAlpha() == 1.0f) {
          AppLogger.logEvent(context, "PLAY_CHALLENGE");
          DailyLessonManager.isEnabled = true;
          Callback listener = dialog.listener;
          if (listener != null) {
            listener.invoke(entry.session);
          }
          dialog.refresh();
        }
        return;
      }
      case 2: {
        CompoundButton button = (CheckBox) this.first;
        SessionSummaryDialog dialog = (SessionSummaryDialog) this.second;
        Context context = (Context) this.third;
        int mode = button.isChecked() ? 2 : 1;
        CoroutineLauncher.launch(dialog.scope, AppDispatchers.worker, null, new ModeUpdateTask(context, mode, null), 2);
        return;
      }
      default: {
        RecordingsScreen screen = (RecordingsScreen) this.first;
        String fileName = (String) this.second;
        RecordingsHost host = (RecordingsHost) this.third;
        screen.recordFileName = fileName;
        Context context = host.context;
        if (StoragePolicy.shouldUseDocumentPicker(context)) {
          File recordsDir = new StorageUtils(context).getRecordsDir();
          File recordFile = new File(recordsDir + File.separator + fileName);
          Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
          intent.setType("audio/mpeg");
          intent.putExtra("android.intent.extra.TITLE", recordFile.getName());
          screen.permissionLauncher.launch(intent, null);
        } else {
          File recordsDir = new StorageUtils(context).getRecordsDir();
          FileSharer.shareFile(context, new File(recordsDir + File.separator + fileName));
        }
        return;
      }
    }
  }
}
