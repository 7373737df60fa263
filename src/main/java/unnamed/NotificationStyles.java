/*
 * Creates a platform Notification.DecoratedCustomViewStyle and returns it typed as the general
 * Notification.Style.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationStyles {
    public static Notification.Style createDecoratedCustomViewStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
