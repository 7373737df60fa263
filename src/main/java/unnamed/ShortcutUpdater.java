/*
 * Success listener that applies a games services result to the launcher's dynamic shortcuts. The
 * lists in fields f, g, h and i are removed, added, disabled and enabled, in that order.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import com.google.android.gms.games.internal.v2.appshortcuts.zzg;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class ShortcutUpdater implements OnSuccessListener
{
    public final ShortcutManager shortcutManager;

    public ShortcutUpdater(ShortcutManager shortcutManager) {
        this.shortcutManager = shortcutManager;
    }

    @Override
    public void onSuccess(Object obj) {
        zzg com_google_android_gms_games_internal_v2_appshortcuts_zzg = (zzg) obj;
        List list = com_google_android_gms_games_internal_v2_appshortcuts_zzg.f;
        // Null or empty lists are skipped, so only lists that hold entries reach ShortcutManager.
        if (list != null && !list.isEmpty()) {
            ShortcutManager shortcutManager = this.shortcutManager;
            shortcutManager.removeDynamicShortcuts(list);
        }
        // Adding runs after removal, so an id found in both the f and g lists ends up present.
        list = com_google_android_gms_games_internal_v2_appshortcuts_zzg.g;
        if (list != null && !list.isEmpty()) {
            ShortcutManager shortcutManager2 = this.shortcutManager;
            shortcutManager2.addDynamicShortcuts(list);
        }
        list = com_google_android_gms_games_internal_v2_appshortcuts_zzg.h;
        if (list != null && !list.isEmpty()) {
            ShortcutManager shortcutManager3 = this.shortcutManager;
            shortcutManager3.disableShortcuts(list);
        }
        // Enabling runs last, so an id found in both the h and i lists ends up enabled.
        list = com_google_android_gms_games_internal_v2_appshortcuts_zzg.i;
        if (list != null && !list.isEmpty()) {
            ShortcutManager shortcutManager4 = this.shortcutManager;
            shortcutManager4.enableShortcuts(list);
        }
    }
}
