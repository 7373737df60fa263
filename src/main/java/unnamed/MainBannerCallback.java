package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The main screen's banner callbacks (MainActivityTask 2 hands both to BannerManager.loadBanner
 * for the "main" banner in the safe-border container), picked by kind. Kind 0 runs once the banner
 * has loaded (BannerLoadListener has already shown the container): as in BillingStateCoroutine, a
 * premium user gets no banner, anyone else sees it, except while a running lesson shows its editor
 * (setButtonVisible, as on resume). Kind 1 runs when the load could not be started: the container
 * is made invisible, so it stays empty until a later load shows it.
 */
public final class MainBannerCallback implements Function0 {
    public final byte kind;
    public final MainActivity activity;

    public MainBannerCallback(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                BannerAdView adView = BannerManager.getMainAd();
                if (adView == null) {
                    return Unit.INSTANCE;
                }
                if (SettingsStore.INSTANCE.get(activity).isPremium()) {
                    adView.setVisibility(4);
                    adView.setEnabled(false);
                    return Unit.INSTANCE;
                }
                adView.setVisibility(0);
                adView.setEnabled(true);
                AbstractLessonManager session = activity.mLoopSession;
                activity.setButtonVisible(session != null && session.loaded && session.busy);
                return Unit.INSTANCE;
            }
            case 1:
                activity.findViewById(2131362406).setVisibility(4);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MainBannerCallback kind " + this.kind);
        }
    }
}
