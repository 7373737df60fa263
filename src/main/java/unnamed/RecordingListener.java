package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * Told when a recording of the main screen has been saved: the activity it was made on, how many
 * recordings the player has made (this one included) and the saved file.
 */
public interface RecordingListener {
    void onRecordingSaved(Activity activity, int recordCount, File file);
}
