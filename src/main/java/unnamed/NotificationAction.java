/*
 * Holds a notification action's icon, title, intent, extras, remote inputs and flags. The int
 * constructor turns a nonzero resource id into an IconCompat through IconCompat.b and passes null
 * for 0, then delegates to the icon constructor. That constructor stores the values and records a
 * resource id only for an icon whose type resolves to 2.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public boolean allowGeneratedReplies;
    public int iconResId;
    public IconCompat icon;
    public final boolean isContextual;
    public final PendingIntent actionIntent;
    public final boolean showsUserInterface;
    public final CharSequence title;
    public final Bundle extras;
    public final int semanticAction;
    public final boolean authenticationRequired;
    public final int contextualFlags;
    public final int dataFlags;
    public final ActionRemoteInput[] remoteInputs;

    public NotificationAction(int i, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, ActionRemoteInput[] remoteInputArr, boolean z, int i2, boolean z2, boolean z3, int i3, int i4, boolean z4) {
        this(i == 0 ? null : IconCompat.b(i, ""), charSequence, pendingIntent, bundle, remoteInputArr, z, i2, z2, z3, i3, i4, z4);
    }

    public NotificationAction(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, ActionRemoteInput[] remoteInputArr, boolean z, int i, boolean z2, boolean z3, int i2, int i3, boolean z4) {
        // Set before the icon is handled and overwritten by z2 below, so the final value always
        // comes from that argument.
        this.allowGeneratedReplies = true;
        this.icon = iconCompat;
        if (iconCompat != null) {
            // a type of -1 is resolved from the wrapped icon object
            int type = iconCompat.a;
            if ((type == -1 ? IconCompatHelper.getType(iconCompat.b) : type) == 2) {
                this.iconResId = iconCompat.c();
            }
        }
        this.title = TextLimiter.limit(charSequence);
        this.actionIntent = pendingIntent;
        // A null extras bundle is replaced by an empty one, so extras is never null.
        this.extras = bundle == null ? new Bundle() : bundle;
        this.remoteInputs = remoteInputArr;
        this.showsUserInterface = z;
        this.semanticAction = i;
        this.allowGeneratedReplies = z2;
        this.isContextual = z3;
        this.contextualFlags = i2;
        this.dataFlags = i3;
        this.authenticationRequired = z4;
    }
}
