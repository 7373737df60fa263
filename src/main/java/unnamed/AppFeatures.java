package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * App-wide actions that leave the app: launchUpdateApp opens this app's page in the store (as the
 * menu's "rate" item does), where the player can update it.
 */
public final class AppFeatures {
    private AppFeatures() {
    }

    public static void launchUpdateApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(context.getPackageName())));
        // A context that is no activity starts the store in a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AppFeatures", "no store app to open", e);
        }
    }
}
