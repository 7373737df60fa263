package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the one worker thread of a single-thread executor, named by kind: 0 runs the billing
 * analytics (BillingUtils), 1 the Play Games progress syncs (SequencerNotifier), any other kind the
 * Play Games achievement syncs (AchievementUtils).
 */
public final class SwitchThreadFactory implements ThreadFactory {
    public final byte kind;

    public SwitchThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return new Thread(runnable, "BillingAnalytics");
            case 1:
                return new Thread(runnable, "PlayGamesCloudSync");
            default:
                return new Thread(runnable, "PlayGamesAchievements");
        }
    }
}
