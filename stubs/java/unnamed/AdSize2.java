// Stand-in for the next-gen Google Mobile Ads SDK's banner AdSize (not served here), under the
// name the app calls it by: a width and height in dp, the standard 320x50 banner, and the
// landscape anchored adaptive size the SDK computes for a width.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize2 {
    /** The standard banner, 320x50 dp. */
    public static final AdSize2 STANDARD = new AdSize2(320, 50);

    /** Orientation argument of forWidth: landscape. */
    public static final int ORIENTATION_LANDSCAPE = 2;

    public final int width;
    public final int height;

    public AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The anchored adaptive banner for a width in dp: the height grows with the width (50 dp per
     * 320 dp, the leaderboard's 90 dp per 728 dp from 656 dp on) and stays between 50 dp and 15 %
     * of the screen's height in that orientation (at most 90 dp).
     */
    public static AdSize2 forWidth(Context context, int width, int orientation) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = Math.round(metrics.widthPixels / metrics.density);
        int heightDp = Math.round(metrics.heightPixels / metrics.density);
        int screenHeightDp = orientation == ORIENTATION_LANDSCAPE ? Math.min(widthDp, heightDp) : Math.max(widthDp, heightDp);
        int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
        int height;
        if (width > 655) {
            height = Math.round(width / 728.0f * 90.0f);
        } else if (width > 632) {
            height = 81;
        } else if (width > 526) {
            height = Math.round(width / 468.0f * 60.0f);
        } else if (width > 432) {
            height = 68;
        } else {
            height = Math.round(width / 320.0f * 50.0f);
        }
        height = Math.max(Math.min(height, maxHeight), 50);
        return new AdSize2(width, height);
    }

    /** A size in dp as pixels of the context's display. */
    public static int heightInPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
