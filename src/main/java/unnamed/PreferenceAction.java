package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ump.UserMessagingPlatform;
import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

import kotlin.Unit;

/**
 * The actions of the settings screen's rows: kind 0 explains touch velocity, kind 1 opens the ads
 * privacy choices, kind 2 opens the touch velocity settings, a Premium feature (without Premium
 * the velocity paywall shows instead).
 */
public final class PreferenceAction implements Supplier {
    public final Activity activity;
    public final byte kind;

    public PreferenceAction(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.velocity)
                        .setMessage(R.string.velocity_help)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case 1:
                UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentFormDismissListener());
                break;
            case 2:
                if (SettingsStore.getInstance(activity).isPremium()) {
                    activity.startActivity(new Intent(activity, VelocitySettingsActivity.class));
                } else {
                    // Paywall type 7 is the velocity paywall.
                    new Handler(Looper.getMainLooper()).post(new TaskRunnable3(activity, 7, null, (byte) 8));
                }
                break;
            default:
                throw new IllegalStateException("PreferenceAction: no action of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
