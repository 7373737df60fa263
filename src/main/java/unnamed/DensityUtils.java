package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.icu.text.CompactDecimalFormat;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Locale;

/** Screen density helpers. */
public abstract class DensityUtils {

    /** Pixels for dp at the system display density; the fraction is dropped (16 dp at 2.75 is 44). */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Brings a toolbar menu up to date with the purchase: a premium user gets no "remove ads" item
     * (the item with order 300), as the play menu shows it after the store returns.
     */
    public static void updateMenu(Menu menu, Context context) {
        if (menu == null || !SettingsStore.getInstance(context).isPremium()) {
            return;
        }
        for (int i = menu.size() - 1; i >= 0; i--) {
            MenuItem item = menu.getItem(i);
            if (item.getOrder() == 300) {
                menu.removeItem(item.getItemId());
            }
        }
    }

    /** A count in the locale's short form, as a lesson row shows its plays (1234 is "1.2K" in English). */
    public static String formatCount(int count, Locale locale) {
        return CompactDecimalFormat.getInstance(locale, CompactDecimalFormat.CompactStyle.SHORT).format(count);
    }
}
