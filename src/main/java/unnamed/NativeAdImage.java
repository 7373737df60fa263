/*
 * A fixed NativeAd.Image: getDrawable and getUri return the values passed to the constructor
 * unchanged, and getScale always returns 1.0 because the constructor sets no other scale.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeAdImage extends NativeAd.Image {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;

    public NativeAdImage(Drawable drawable, Uri uri) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = 1.0d;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
