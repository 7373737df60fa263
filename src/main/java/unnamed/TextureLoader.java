package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Places bitmaps on a texture atlas as texture regions: the bitmap is decoded from its source
 * (an asset under assetBasePath, usually "gfx/"), checked against the atlas bounds and kept by
 * the region, which can decode it again through its supplier.
 */
public abstract class TextureLoader {
    public static String assetBasePath = "";

    /**
     * A non-premultiplied ARGB_8888 bitmap is copied and the copy is marked premultiplied; the
     * caller's bitmap is not changed. If the copy fails, the original is used. Bounds are checked
     * before the region is created and added to the texture.
     */
    public static TextureRegion createTextureRegion(Texture texture, Bitmap bitmap, Supplier supplier, int i, int i2) {
        Bitmap bitmap2;
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888 && !bitmap.isPremultiplied()
                && (bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true)) != null) {
            bitmap2.setPremultiplied(true);
        } else {
            bitmap2 = bitmap;
        }
        checkBounds(texture, bitmap2.getWidth(), bitmap2.getHeight(), i, i2);
        TextureRegion textureRegion = new TextureRegion(texture, i, i2, bitmap2.getWidth(), bitmap2.getHeight(), bitmap2, new BitmapSupplier(supplier, (byte) 4));
        texture.addSource(textureRegion);
        return textureRegion;
    }

    public static final TextureRegion createRegion(Texture texture, ImageSource imageSource, int i, int i2) {
        BitmapSupplier blockingAction = new BitmapSupplier(imageSource, (byte) 3);
        Bitmap bitmapL = (Bitmap) blockingAction.invoke();
        checkBitmap(bitmapL, imageSource.toString());
        return createTextureRegion(texture, bitmapL, blockingAction, i, i2);
    }

    /**
     * A negative position fails before the bounds check. A region that
     * overruns the texture fails: x of 500 with width 20 on a 512-wide texture reaches 520.
     */
    public static void checkBounds(Texture texture, int i, int i2, int i3, int i4) {
        if (i3 < 0) {
            Checks2.fail("Illegal negative pTexturePositionX supplied: '" + i3 + '\'');
            return;
        }
        if (i4 < 0) {
            Checks2.fail("Illegal negative pTexturePositionY supplied: '" + i4 + '\'');
            return;
        }
        if (i3 + i > texture.width) {
            Checks2.fail("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
        } else if (i4 + i2 > texture.height) {
            Checks2.fail("Supplied pTextureAtlasSource must not exceed bounds of Texture.");
        }
    }

    public static void checkBitmap(Bitmap bitmap, String str) {
        if (bitmap == null) {
            Checks2.fail("Unable to load bitmap for TextureRegion source: " + str);
        }
    }

    public static final TextureRegion loadRegion(Texture texture, Context context, String assetPath, int pTexturePositionX, int pTexturePositionY) {
        String path = assetBasePath.concat(assetPath);
        BitmapSupplier bitmapLoader = new BitmapSupplier(new AssetBitmapSource(context, path), (byte) 3);
        Bitmap bitmapInvoke = (Bitmap) bitmapLoader.invoke();
        checkBitmap(bitmapInvoke, path);
        return createTextureRegion(texture, bitmapInvoke, bitmapLoader, pTexturePositionX, pTexturePositionY);
    }
}
