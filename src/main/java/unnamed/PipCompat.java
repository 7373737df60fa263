/*
 * Wraps two platform calls that exist only on newer Android releases, branching on SDK level or
 * catching the link failure.
 */
package unnamed;

import android.app.PictureInPictureUiState;
import android.os.Build;

import androidx.core.widget.NestedScrollView;

public abstract class PipCompat {
    /**
     * On every API level the result is new PipUiState((byte) 16); isTransitioningToPip is called
     * only from API 35 and isStashed only from API 31.
     */
    public static PipUiState createPipState(final PictureInPictureUiState pictureInPictureUiState) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new PipUiState((byte) 16);
        }
        if (i >= 31) {
            pictureInPictureUiState.isStashed();
            return new PipUiState((byte) 16);
        }
        return new PipUiState((byte) 16);
    }

    public static void setContentVelocity(NestedScrollView view, float f) {
        try {
            // When the runtime platform lacks this method, the call raises a LinkageError such as
            // NoSuchMethodError, which is caught so the call does nothing.
            view.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}
