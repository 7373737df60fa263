/*
 * Keeps one shared recording session and turns it into an MP3 file in the records directory. rec
 * sets the recording flags, schedules an automatic non-forced stop through the delegate after
 * MAX_RECORDING_MINUTES, and starts an Mp3Generator under a timestamped file name. stop clears
 * that timer and then either finalizes the file or cancels it. Finalizing waits 500 ms, shows a
 * cancellable progress dialog on the main thread and encodes in an AsyncTask. The delegate
 * refreshes its header whenever isRecording changes and resumes audio after a cancel.
 * getRecordsList reads the same directory back for display.
 */
package com.ralvaria.kolb_general.records;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.ralvaria.kolb_general.Interstitial;
import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.audio.IMp3GeneratorContext;
import com.ralvaria.kolb_general.audio.Mp3Generator;
import com.ralvaria.kolb_general.util.DialogHelper;
import com.ralvaria.kolb_general.util.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public class RecordManager {

  /**
   * Used in minutes; rec turns it into 10 * 60 * 1000 = 600000 ms for the auto-stop delay.
   */
  public static final int MAX_RECORDING_MINUTES = 10;
  /**
   * Public so other code can check it; SongsManager.playAgain skips its replay prompt while this
   * is true.
   */
  public boolean isRecording = false;
  /**
   * Reset to true by every rec; stop finalizes the MP3 only once this has become false.
   */
  public boolean emptyRecording = true;
  /**
   * Start time of the current session in epoch milliseconds; stop uses it to treat sessions of one
   * second or less as too short to keep.
   */
  private long inicioGravacao;
  private Mp3Generator mp3Generator;
  /**
   * Shared between the LoadTask that creates it on the main thread and mp3Cancel, which dismisses
   * it.
   */
  private ProgressDialog dialogMp3;
  /**
   * Bound to the looper of the thread that calls rec, because it is built with the no-argument
   * Handler constructor.
   */
  private Handler maxRecordingHandler;

  public static RecordManager instance;

  /**
   * Created lazily on the first call; every later call returns that same object.
   */
  public static RecordManager getInstance() {
    if (instance == null) {
      instance = new RecordManager();
    }
    return instance;
  }

  /**
   * Returns only plain file names, with subdirectories skipped, sorted in descending string order.
   * Any failure, including an unreadable directory, yields an empty array instead of throwing.
   */
  public static String[] getRecordsList(Context contexto) {
    String[] ret = new String[]{};
    try {
      File directory = new FileUtils(contexto).getDirectoryRecords();
      // A null listing becomes an exception here, so the catch below returns the empty array.
      File[] files = Objects.requireNonNull(directory.listFiles());
      List<String> recordList = new ArrayList<>();
      for (File file : files) {
        if (file != null && file.isFile()) {
          recordList.add(file.getName());
        }
      }
      ret = recordList.toArray(new String[]{});
      // The names end in a fixed-width timestamp, so descending order puts newer recordings first.
      // For example, a name ending "10-05-00" sorts before one ending "09-30-00" when both share
      // the same prefix.
      Arrays.sort(ret, Collections.reverseOrder());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }

  /**
   * isRecording is set before mp3Start so that a failed generator start can switch it back off and
   * refresh the header again.
   */
  public void rec(Context ctx, RecordManagerDelegate delegate, IMp3GeneratorContext lockScreenContext) {
    this.isRecording = true;
    this.emptyRecording = true;

    inicioGravacao = Calendar.getInstance().getTimeInMillis();

    // Handler que para a gravação automaticamente após MAX_RECORDING_MINUTES minutos
    if (maxRecordingHandler != null) {
      // Drops the timer left by any earlier session so it cannot stop this one early.
      maxRecordingHandler.removeCallbacksAndMessages(null);
    }
    maxRecordingHandler = new Handler();
    maxRecordingHandler.postDelayed(() -> {
      // The check makes the timer a no-op when the session was already stopped.
      if (isRecording) {
        delegate.stop(false);
      }
    }, MAX_RECORDING_MINUTES * 60 * 1000);

    delegate.refreshHeader(true);
    mp3Start(ctx, delegate, lockScreenContext);
  }

  /**
   * Builds the name from a localized prefix plus a timestamp. If setup fails, the session is
   * marked as not recording; the pending auto-stop then does nothing because of its isRecording
   * check.
   */
  private void mp3Start(Context context, RecordManagerDelegate delegate, IMp3GeneratorContext lockScreenContext) {
    try {
      String filename = context.getResources().getString(R.string.record_recording);
      Calendar c = Calendar.getInstance();
      // The zero-padded year-to-second pattern keeps string order equal to time order, which
      // getRecordsList relies on.
      filename += " " + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.getDefault()).format(c.getTime());

      this.mp3Generator = new Mp3Generator();
      this.mp3Generator.init(lockScreenContext, new FileUtils(context).getDirectoryRecords().getAbsolutePath(), filename);
    } catch (Exception e) {
      e.printStackTrace();
      this.isRecording = false;
      delegate.refreshHeader(true);
    }
  }

  /**
   * Returns true only when a session was active and a generator exists. The timer is cleared even
   * when nothing is recording.
   */
  public boolean stop(Activity activity, RecordManagerDelegate delegate, boolean force) {
    // Remover o handler que para a gravação automaticamente após MAX_RECORDING_MINUTES minutos
    if (maxRecordingHandler != null) {
      maxRecordingHandler.removeCallbacksAndMessages(null);
    }
    if (!isRecording) {
      return false;
    }
    isRecording = false;
    delegate.refreshHeader(true);
    if (this.mp3Generator == null) {
      return false;
    }
    // The file is kept only when the stop is not forced, more than 1000 ms have passed and
    // emptyRecording is false. For example, a stop 800 ms after rec fails the time test and goes
    // to mp3Cancel.
    if (!force && inicioGravacao + 1000 < Calendar.getInstance().getTimeInMillis() && !emptyRecording) {
      // Metodo abaixo adiciona um delay de 500ms para fazer o stop da gravação
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          mp3Finish(activity, delegate);
        }
      }, 500);
    } else {
      mp3Cancel(delegate);
    }
    return true;
  }

  /**
   * The constructor posts the dialog setup to the main looper, then execute runs the encoding on a
   * background thread. The generator's completion callback dismisses the dialog on the main thread
   * and offers an interstitial.
   */
  private void mp3Finish(Activity activity, RecordManagerDelegate delegate) {
    class LoadTask extends AsyncTask<Void, Void, Void> {
      public LoadTask(Activity activity) {
        // Show the progress dialog on the main thread
        new Handler(Looper.getMainLooper()).post(() -> {
          dialogMp3 = new ProgressDialog(activity, R.style.CustomDialog);
          String dialogMessage = activity.getString(R.string.record_generating_mp3);
          dialogMp3.setMessage(dialogMessage);
          dialogMp3.setCanceledOnTouchOutside(false);
          dialogMp3.setButton(ProgressDialog.BUTTON_NEGATIVE, activity.getResources().getString(R.string.dialog_cancel), (dialog, which) -> {
            mp3Cancel(delegate);
          });
          // Every dismissal of this dialog, by the button or by code, goes through mp3Cancel and
          // so through delegate.resumeAudio.
          dialogMp3.setOnDismissListener(dialog -> {
            mp3Cancel(delegate);
          });
          DialogHelper.showDialogImmersive(dialogMp3, activity);
        });
      }

      @Override
      protected void onPreExecute() {
      }

      @Override
      protected Void doInBackground(Void... args) {
        // Makes sure the records directory exists before the generator writes the final file.
        new FileUtils(activity).getDirectoryRecords().mkdirs();
        boolean success = mp3Generator.finishMp3Generator(data -> {
          isRecording = false;
          // The callback may run off the main thread, so the dismissal is posted to the main
          // looper. The catch absorbs a dialog that is already gone.
          new Handler(Looper.getMainLooper()).post(() -> {
            try {
              dialogMp3.dismiss();
            } catch (Exception e) {
            }
          });

          Interstitial.INSTANCE.maybeShowInterstitialOnStop(activity, () -> Unit.INSTANCE);
          return Unit.INSTANCE;
        });
        // On failure, dialogMp3 may still be null if the posted setup has not run yet; the catch
        // covers that case.
        if (!success) {
          isRecording = false;
          try {
            dialogMp3.dismiss();
          } catch (Exception e) {
          }
        }
        return null;
      }

      @Override
      protected void onPostExecute(Void data) {

      }
    }

    new LoadTask(activity).execute();
  }

  /**
   * Dismissing here fires the dialog's dismiss listener, which calls this method again. isShowing
   * is false by then, so that second call goes straight to cancelling.
   */
  private void mp3Cancel(RecordManagerDelegate delegate) {
    if (dialogMp3 != null && dialogMp3.isShowing()) {
      dialogMp3.dismiss();
    }
    if (mp3Generator != null) {
      mp3Generator.cancelMp3Generator();
    }
    delegate.resumeAudio();
  }

}
