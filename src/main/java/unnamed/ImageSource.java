package unnamed;

import android.graphics.Bitmap;

/**
 * Where a texture region's bitmap is decoded from; its text names it in error messages.
 */
public interface ImageSource {
    /** The decoded bitmap, or null when it cannot be read. */
    Bitmap decode();
}
