/*
 * Holds reusable drawing state for shadows: a path, paints and three shades of black at alpha 68,
 * 20 and 0, with the strongest set on shadowPaint.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {
   public final Path path = new Path();
   public final Paint clearPaint = new Paint();
   public final Paint shadowPaint;
   public final Paint fillPaint;
   public final Paint blurPaint;
   // 阴影颜色
   public final int penumbraColor;
   public final int umbraColor;
   public final int ambientColor;
   /**
    * Static, and so shared by every instance; their lengths match positions3 and positions4, which
    * each start at 0 and end at 1.
    */
   public static final int[] colors3 = new int[3];
   public static final int[] colors4 = new int[4];
   public static final float[] positions3 = new float[]{0.0F, 0.5F, 1.0F};
   public static final float[] positions4 = new float[]{0.0F, 0.0F, 0.5F, 1.0F};

   public ShadowRenderer() {
      this.penumbraColor = ColorUtil.withAlpha(Color.BLACK, 68);
      this.umbraColor = ColorUtil.withAlpha(Color.BLACK, 20);
      this.ambientColor = ColorUtil.withAlpha(Color.BLACK, 0);
      this.shadowPaint = new Paint();
      this.shadowPaint.setColor(this.penumbraColor);
      this.clearPaint.setColor(0);
      this.fillPaint = new Paint(4);
      this.fillPaint.setStyle(Paint.Style.FILL);
      // Copies fillPaint's settings at this point; later changes to either paint don't carry over.
      this.blurPaint = new Paint(this.fillPaint);
   }
}
