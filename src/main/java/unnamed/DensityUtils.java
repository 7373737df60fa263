package unnamed;

import android.content.res.Resources;

/** Screen density helpers. */
public abstract class DensityUtils {

    /** Pixels for dp at the system display density; the fraction is dropped (16 dp at 2.75 is 44). */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
