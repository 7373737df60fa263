package unnamed;

import com.ralvaria.kolb_general.menu.MenuActivity;

/**
 * What the menu does once Play Games has told whether the player is signed in: kind 0 (signed in)
 * starts an achievement sync and shows the player's stored achievement count; any other kind
 * (signed out) clears the player and the count.
 */
public final class LoadCallback implements Supplier {
    public final MenuActivity activity;
    public final byte kind;

    public LoadCallback(MenuActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MenuActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                AchievementUtils.requestSync(activity);
                activity.setLabel(GameProgressKeys.playerIdOf(activity));
                activity.setSummary(AchievementUtils.getSummary(activity));
                break;
            default:
                activity.setLabel(null);
                activity.setSummary(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
