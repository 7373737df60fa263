package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * A bitmap read from the app's assets, such as "gfx/congal1.png".
 */
public final class AssetBitmapSource implements ImageSource {
    public final Context context;
    public final String path;

    public AssetBitmapSource(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public final Bitmap decode() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        try (InputStream stream = this.context.getAssets().open(this.path)) {
            return BitmapFactory.decodeStream(stream, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "AssetBitmapSource(" + this.path + ")";
    }
}
