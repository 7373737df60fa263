/*
 * Draws a linear-gradient shadow strip along the segment from a start point to the end PathPoint,
 * coloured by the ShadowPainter's three colours.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class EdgeShadowOperation extends ShadowOperation {
    public final PathPoint endShadowMultiplier;
    public final float startX;
    public final float startY;

    public EdgeShadowOperation(PathPoint endShadowMultiplier, float startX, float startY) {
        this.endShadowMultiplier = endShadowMultiplier;
        this.startX = startX;
        this.startY = startY;
    }

    /**
     * Takes atan of dy/dx in degrees, so results lie between -90 and 90: start (0,0) to end
     * (10,10) gives 45.
     */
    public final float getAngle() {
        return (float) Math.toDegrees(Math.atan(
                (endShadowMultiplier.y - startY) / (endShadowMultiplier.x - startX)));
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
        float angle = getAngle();
        float length = (float) Math.hypot(endShadowMultiplier.y - startY, endShadowMultiplier.x - startX);
        RectF rectF = new RectF(0F, 0F, length, 0F);
        Matrix matrix2 = this.tempMatrix;
        matrix2.set(matrix);
        // Translating then rotating a copy of the caller's matrix lays the strip's x axis along
        // the segment.
        matrix2.preTranslate(startX, startY);
        matrix2.preRotate(angle);
        shadowPainter.getClass();
        // The strip starts with zero height; growing bottom by i and shifting up by i spans y from
        // -i to 0, e.g. i 8 gives top -8 and bottom 0.
        rectF.bottom += i;
        rectF.offset(0F, -i);
        // colors3 is static, so each draw overwrites it before the gradient is built from top to
        // bottom.
        int[] iArr = ShadowPainter.colors3;
        iArr[0] = shadowPainter.ambientColor;
        iArr[1] = shadowPainter.umbraColor;
        iArr[2] = shadowPainter.penumbraColor;
        Paint paint = shadowPainter.blurPaint;
        float f3 = rectF.left;
        float f4 = rectF.top;
        paint.setShader(new LinearGradient(f3, f4, f3, rectF.bottom, iArr, ShadowPainter.positions3, Shader.TileMode.CLAMP));
        // Save and restore keep the concatenated matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }
}
