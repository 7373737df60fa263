/*
 * Builds a platform big-picture notification style from the builder and context carried in the
 * callback set. It fills in the picture, the optional large icon and, on API 31 and up, the
 * collapsed-view and description settings. On API 31 and up the picture goes in as a platform
 * Icon. Below that only a bitmap-typed IconCompat is applied, unwrapped to a Bitmap first.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends AbstractAndroidBackend {

    public boolean showLargeIcon;
    public IconCompat bigPicture;
    public IconCompat bigLargeIcon;

    @Override
    public final void applyStyle(CallbackSet callbackSet) {
        Notification.Builder builder = (Notification.Builder) callbackSet.builder;
        Context context = (Context) callbackSet.context;

        // The big content title is always set to null here.
        Notification.BigPictureStyle bigPictureStyle =
            new Notification.BigPictureStyle(builder)
            .setBigContentTitle(null /* CharSequence title */);

        IconCompat iconCompat = this.bigPicture;
        Bitmap bitmap = null;
        if (iconCompat != null) {
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureApi31.setBigPicture(bigPictureStyle, IconSupport.toIcon(this.bigPicture, context));
            } else {
                // a type of -1 means the type is read from the wrapped object
                int type = this.bigPicture.mType == -1
                    ? IconSupport.typeOf(this.bigPicture.mObj1)
                    : this.bigPicture.mType;
                // Below API 31 only type 1 pictures are applied; any other type leaves the style
                // without a picture and moves on to the large icon.
                if (type == 1) {
                    // With mType -1 the wrapped object is used only when it is a Bitmap; otherwise
                    // null is passed as the picture.
                    if (this.bigPicture.mType == -1) {
                        Object object = this.bigPicture.mObj1;
                        bitmap = object instanceof Bitmap ? (Bitmap) object : null;
                    } else {
                        IconCompat icon = this.bigPicture;
                        int i = icon.mType;
                        if (i == 1) {
                            bitmap = (Bitmap) icon.mObj1;
                        } else if (i == 5) {
                            bitmap = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) icon.mObj1, true);
                        } else {
                            StateErrors.fail(icon, "called getBitmap() on ");
                            return;
                        }
                    }
                    bigPictureStyle = bigPictureStyle.bigPicture(bitmap);
                }
            }
        }
        // The large icon is touched only when showLargeIcon is set; a missing bigLargeIcon is
        // passed as a null bitmap rather than skipped.
        if (this.showLargeIcon) {
            IconCompat iconCompat2 = this.bigLargeIcon;
            if (iconCompat2 == null) {
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            } else {
                bigPictureStyle.bigLargeIcon(IconSupport.toIcon(iconCompat2, context));
            }
        }
        // On API 31 and up the picture is never shown in the collapsed view, and the content
        // description is set to null.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureApi31.showBigPictureWhenCollapsed(bigPictureStyle, false);
            BigPictureApi31.setContentDescription(bigPictureStyle, null);
        }
    }
}
