package unnamed;

import android.graphics.Bitmap;

/**
 * A texture region cut into tileColumns by tileRows equal frames, such as the loop countdown's
 * digits (2 by 2) or the lesson metronome's swings (3 by 1). It sits at the left edge of its
 * atlas, texturePositionY down; a ScrollState on it shows one frame at a time.
 */
public class BitmapTextureRegion extends TextureRegion {
    public final int tileColumns;
    public final int tileRows;

    public BitmapTextureRegion(Texture source, int texturePositionY, int width, int height, int tileColumns, int tileRows, Bitmap bitmap, Supplier bitmapFactory) {
        super(source, 0, texturePositionY, width, height, bitmap, bitmapFactory);
        this.tileColumns = tileColumns;
        this.tileRows = tileRows;
    }

    public final int getTileCount() {
        return this.tileColumns * this.tileRows;
    }
}
