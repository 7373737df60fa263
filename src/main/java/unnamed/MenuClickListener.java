/*
 * Handles a tap on a menu item, choosing the action from the code fixed at construction. Codes 0
 * to 2 close the MenuActivity, and 1 and 2 also set the result codes 1000 and 1001. Code 3, code 4
 * and any other code open a store page or a social page through ACTION_VIEW intents while the menu
 * stays open. Failures to start an outside activity are caught and then logged or dropped.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.ralvaria.kolb_general.menu.MenuActivity;

import java.util.Objects;

@SuppressWarnings({"NullableProblems", "ConstantConditions"})
public final class MenuClickListener implements View.OnClickListener {
    // Supplies finish, setResult, startActivity and the package name to every branch.
    public final MenuActivity activity;
    // Selects the branch in onClick. Any value outside 0 to 7, negatives included, falls to the
    // Instagram branch.
    public final byte action;
    
    
    public MenuClickListener(MenuActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        
        // Every branch except 0 sets ExternalNavigation.leavingApp before acting, so the flag
        // is raised even when the external app cannot be opened.
        switch (action) {
            case 0 -> {
                int state = MenuActivity.DEFAULT_STATE;
                activity.finish();
            }
            case 1 -> {
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                // setResult comes before finish so that the result code is delivered with the
                // closing activity.
                activity.setResult(1000);
                activity.finish();
            }
            case 2 -> {
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                // Records where the request came from, set before the activity closes with result
                // 1001.
                Config.source = "FROM_MENU_ACTIVITY";
                activity.setResult(1001);
                activity.finish();
            }
            case 3 -> { //Rate app.
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                String url = "market://details?id=".concat(activity.getPackageName());
                Intent share = new Intent(Intent.ACTION_VIEW);
                share.setData(Uri.parse(url));
                try {
                    activity.startActivity(share);
                } catch (android.content.ActivityNotFoundException anfe) {
                    // The market scheme has no handler on devices without a store app, so the
                    // failure is only logged.
                    Log.w("xxx", "Rate não funciona no emulador");
                }
            }
            case 4 -> { //Free Apps.
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                final Intent juegos_gratis = new Intent(Intent.ACTION_VIEW);
                // Opens a store search by publisher rather than a single app page.
                juegos_gratis.setData(Uri.parse("market://search?q=pub:Example+Studio"));
                try {
                    activity.startActivity(juegos_gratis);
                } catch (android.content.ActivityNotFoundException anfe) {
                    Log.w("xxx", "More free apps não funciona no emulador");
                }
            }
            case 5 -> {
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                try {
                    try { //Tenta abrir Facebook.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse("fb://page/1000000000000000"))));
                    } catch (ActivityNotFoundException anfe) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse("https://facebook.com/examplestudio"))));
                    }
                } catch (final Exception ignored) {
                }
            }
            case 6 -> {
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                try {
                    // There is no app-specific link here, only the web address, which is guarded
                    // by one catch.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Objects.requireNonNull(Uri.parse("https://www.tiktok.com/@examplestudio"))));
                } catch (final Exception ignored) {
                }
            }
            case 7 -> {
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                try {
                    // Uses the same app-then-web fallback as the Facebook branch, here for the
                    // channel link.
                    try { //Tenta abrir Youtube.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse("youtube://channel/UC0000000000000000000000"))));
                        
                    } catch (ActivityNotFoundException anfe) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"))));
                    }
                } catch (final Exception ignored) {
                }
            }
            // Reached for action 8 or higher and for negative codes, with the same app-then-web
            // fallback as the Facebook branch.
            default -> {
                int state = MenuActivity.DEFAULT_STATE;
                ExternalNavigation.leavingApp = true;
                try { //Tenta abrir Instagram.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse("instagram://user?username=examplestudio"))));
                    } catch (ActivityNotFoundException anfe) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse("https://instagram.com/examplestudio/"))));
                    }
                } catch (final Exception ignored) {
                }
            }
        }
    }
}
