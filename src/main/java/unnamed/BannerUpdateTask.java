package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * BannerManager.requestBannerRefresh's work: at alpha 0 every banner is hidden (it keeps its
 * space), otherwise shown; each banner's view takes the alpha on the main thread.
 */
public final class BannerUpdateTask implements Function2 {
    public final float alpha;

    public BannerUpdateTask(float alpha, Continuation continuation) {
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerManager.bannersHidden = this.alpha <= 0.0f;
            for (Object slot : BannerManager.banners.values()) {
                BannerManager.applyBannerAlpha((BannerSlot) slot);
            }
        });
        return Unit.INSTANCE;
    }
}
