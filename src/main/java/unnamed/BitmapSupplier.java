package unnamed;

import android.graphics.Bitmap;

/**
 * Supplies a texture region's bitmap. Kind 3 decodes it from an ImageSource; kind 4 takes it from
 * another supplier and makes an ARGB_8888 bitmap premultiplied, as a region keeps it.
 */
public final class BitmapSupplier implements Supplier {
    public final Object source;
    public final byte kind;

    public BitmapSupplier(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 3) {
            return ((ImageSource) this.source).decode();
        }
        Bitmap bitmap = (Bitmap) ((Supplier) this.source).invoke();
        if (bitmap != null && bitmap.getConfig() == Bitmap.Config.ARGB_8888 && !bitmap.isPremultiplied()) {
            Bitmap premultiplied = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (premultiplied != null) {
                premultiplied.setPremultiplied(true);
                return premultiplied;
            }
        }
        return bitmap;
    }
}
