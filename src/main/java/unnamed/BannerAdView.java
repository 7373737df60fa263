/*
 * Hosts a banner ad and keeps its size in sync. setAdSize stores the size, recomputes the view's
 * minimum size and, when a BannerAd is attached, passes the size to the ad's container and sends a
 * pixel-sized event to a listener when one is available. launchBannerJob runs a SuspendingTask
 * over the current loadScope on a shared coroutine scope. The fields are public and read at call
 * time, so they must be set before these methods run.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

public final class BannerAdView extends FrameLayout {

    public static final int DEFAULT_FLAGS = 0;

    public BannerAd bannerAd;

    public AdSize2 adSize;

    public LoadScope loadScope;

    public final void setAdSize(AdSize2 adSize) {
        this.adSize = adSize;
        this.updateMinimumSize();
        BannerAd bannerAd = this.bannerAd;
        if (bannerAd != null) {
            dramerex.n83 ad = (dramerex.n83) bannerAd;
            dramerex.ra3 container = ad.c;
            container.a(adSize);
            dramerex.vk1 vk = (dramerex.um1) ad.e.u.a("The backing field has not yet been initialized.");
            Context context = container.getContext();
            // ResultUtils.getOrNull unwraps the lookup; when it gives null no event is sent,
            // though the container already has the new size.
            dramerex.d61 listener = (dramerex.d61) ResultUtils.getOrNull(vk.k());
            if (listener != null) {
                int width = adSize.width;
                int height = adSize.height;
                boolean useDefault = adSize.usesDefaultSize();
                // a fixed 320x50 size replaces the stored one
                if (useDefault) {
                    width = 320;
                    height = 50;
                }
                DisplayMetrics multi = context.getResources().getDisplayMetrics();
                // Unit 1 converts dp to pixels, rounded up, so 320x50 at density 2.625 gives
                // 840x132.
                int widthPx = (int) (float) Math.ceil(TypedValue.applyDimension(1, (float) width, multi));
                DisplayMetrics multi1 = context.getResources().getDisplayMetrics();
                int heightPx = (int) (float) Math.ceil(TypedValue.applyDimension(1, (float) height, multi1));
                listener.a(useDefault
                        ? new dramerex.tc4(3, widthPx, heightPx, true)
                        : new dramerex.tc4(2, widthPx, heightPx, 8));
            }
        }
    }

    public final BannerAd getBannerAd() {
        return this.bannerAd;
    }

    public final void updateMinimumSize() {
        AdSize2 adSize = this.adSize;
        // An attached ad or a missing size clears the minimum to zero; only a size with no ad sets
        // it, e.g. 50 dp at density 2.0 gives a minimum height of 100 px.
        if (bannerAd != null) {
            setMinimumHeight(0);
            setMinimumWidth(0);
        } else if (adSize == null) {
            setMinimumHeight(0);
            setMinimumWidth(0);
        } else {
            int visitor = adSize.height;
            Context context = this.getContext();
            DisplayMetrics multi = context.getResources().getDisplayMetrics();
            float i2 = TypedValue.applyDimension(1, (float)visitor, multi);
            this.setMinimumHeight((int)((float)Math.ceil(i2)));
            visitor = adSize.width;
            context = this.getContext();
            multi = context.getResources().getDisplayMetrics();
            i2 = TypedValue.applyDimension(1, (float)visitor, multi);
            this.setMinimumWidth((int)(float) Math.ceil(i2));
        }
        // Runs in every branch so a cleared or changed minimum takes effect.
        this.requestLayout();
    }

    public final void launchBannerJob() {
        LoadScope loadScope = this.loadScope;
        // With no loadScope set the call does nothing.
        if (loadScope != null) {
            dramerex.vh0 universal = (dramerex.vh0) dramerex.d21.a();

            CoroutineScope2 ai = (CoroutineScope2)universal.t.get();
            SuspendingTask task = new SuspendingTask(loadScope, null, (byte) 28);

            AppUtils.launchWithDefaults(ai, null, null, task, 3);
        }
    }

    public BannerAdView(Context context) {
        super(context);
    }
}
