package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap drawn in code at a fixed size, such as a note shape; as an ImageSource it can be placed
 * on a texture atlas through TextureLoader.createRegion.
 */
public interface BitmapSource extends ImageSource {
    Bitmap renderBitmap();

    int getWidth();

    int getHeight();

    @Override
    default Bitmap decode() {
        return renderBitmap();
    }
}
