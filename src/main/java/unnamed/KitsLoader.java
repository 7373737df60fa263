package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * Loads a drum kit into the activity: the kit at currentIndex, or the one whose image file is
 * given.
 */
public interface KitsLoader {
    void startLoading(Activity activity, int currentIndex, File fileImage);
}
