/*
 * Paints one blurred, filled shape behind the FrameLayout's children on each dispatchDraw, then
 * draws the children over it. BlurShape.indexOf maps shapeType to five cases: rounded rectangle,
 * rectangle with half-width corners, triangle, heart and drop. Shape width is sizeRatio times
 * canvas width, height is the full canvas height, and the offsets shift the start corner; the
 * heart keeps that corner but spans the whole canvas, and the drop uses neither.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public final class BlurShapeView extends FrameLayout {
    /**
     * Also scales cornerRatio into the case 0 corner radius.
     */
    public final float sizeRatio;
    public final int offsetX;
    public final int offsetY;
    public final int shapeType;
    /**
     * BlurMaskFilter radius, also added to the right and bottom edges of both rectangle cases.
     */
    public final int blurRadius;
    public final int cornerRatio;
    public final int color;

    public BlurShapeView(float sizeRatio, int offsetX, int offsetY, int shapeType,
                         SharedSdkHelper eventHelper, int blurRadius, int cornerRatio,
                         int color, Context context) {
        super(context);
        this.sizeRatio = sizeRatio;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.shapeType = shapeType;
        this.blurRadius = blurRadius;
        this.cornerRatio = cornerRatio;
        this.color = color;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        int i = blurRadius;
        int size = canvas.getWidth();

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setMaskFilter(new BlurMaskFilter(i, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);

        float shapeWidth = size * sizeRatio;
        float shapeHeight = canvas.getHeight() * 1.0F;
        // Since shapeHeight equals canvas height, shapeBaseY is just offsetY. Example: canvas 200
        // by 100, sizeRatio 0.5 and offsetX 10 give shapeWidth 100 and shapeBaseX (200 - 100) / 2
        // + 10 = 60.
        float shapeBaseX = (canvas.getWidth() - shapeWidth) / 2.0F + offsetX;
        float shapeBaseY = (canvas.getHeight() - shapeHeight) / 2.0F + offsetY;
        switch (BlurShape.indexOf(shapeType)) {
            case 0:
                // Rounded rectangle
                int rectangleLeft = (int) shapeBaseX;
                int rectangleTop = (int) shapeBaseY;
                // Right and bottom mirror the left and top inset, then extend by blurRadius: left
                // 60, top 0 and blurRadius 8 on a 200 by 100 canvas give 60, 0, 148, 108.
                RectF rectangleRect = new RectF(rectangleLeft, rectangleTop,
                    canvas.getWidth() + i - rectangleLeft,
                    canvas.getHeight() + i - rectangleTop
                );
                // cornerRatio 40 with sizeRatio 0.5 gives radius 20.
                float rectangleR = cornerRatio * sizeRatio;
                canvas.drawRoundRect(rectangleRect, rectangleR, rectangleR, paint);
                break;

            case 1:
                // Rectangle with corner radius of half the shape width
                int circleLeft = (int) shapeBaseX;
                int circleTop = (int) shapeBaseY;
                RectF circleRect = new RectF(circleLeft, circleTop,
                    canvas.getWidth() + i - circleLeft,
                    canvas.getHeight() + i - circleTop
                );
                float circleR = shapeWidth / 2.0F;
                canvas.drawRoundRect(circleRect, circleR, circleR, paint);
                break;

            case 2:
                int triangleLeft = (int) shapeBaseX;
                int triangleBase = (int) shapeBaseY;

                Path trianglePath = new Path();
                // Apex at the horizontal centre on the top inset, base corners inset by the left
                // value from each side and by the top value from the bottom; canvas.getWidth() / 2
                // is integer division, so odd widths round down.
                trianglePath.moveTo(canvas.getWidth() / 2, triangleBase);
                trianglePath.lineTo(triangleLeft, canvas.getHeight() - triangleBase);
                trianglePath.lineTo(canvas.getWidth() - triangleLeft, canvas.getHeight() - triangleBase);
                trianglePath.close();
                canvas.drawPath(trianglePath, paint);
                break;

            case 3:
                // Heart: two cubic curves from the top notch down to the bottom point and back
                float heartWidth = canvas.getWidth();
                float heartHeight = canvas.getHeight();
                Path heartPath = new Path();
                float heartLeft = (int) shapeBaseX;
                float heartCenterX = heartWidth / 2.0F + heartLeft;
                float heartTop = (int) shapeBaseY;
                float heartStartY = heartHeight / 5.0F + heartTop;
                // On a 200 by 100 canvas with a zero corner the path starts at 100, 20, curves to
                // the point at 100, 100 and mirrors back; a nonzero corner moves the whole heart,
                // so it can pass the canvas edge.
                heartPath.moveTo(heartCenterX, heartStartY);
                float heartControlY = heartHeight / 3.0F + heartTop;
                float heartTopY = heartTop + 0.0F;
                heartPath.cubicTo(heartWidth / 8.0F + heartLeft, heartTopY,
                              heartLeft + 0.0F, heartControlY,
                              heartCenterX, heartHeight + heartTop);
                heartPath.cubicTo(heartWidth + heartLeft, heartControlY,
                              heartWidth * 7.0F / 8.0F + heartLeft, heartTopY,
                              heartCenterX, heartStartY);
                heartPath.close();
                canvas.drawPath(heartPath, paint);
                break;

            case 4:
                // Drop: two cubic curves between the vertical centre line and the view edges
                Path dropPath = new Path();
                float dropWidth = canvas.getWidth();
                float dropHeight = canvas.getHeight();
                float dropCenterX = dropWidth / 2.0F;
                float dropCenterY = dropHeight / 2.0F;
                // Height 100 gives centre y 50: start 62.5, lower point 75, control y 25 and 75,
                // with control x at 0 and at the full width.
                float dropStartY = dropCenterY / 4.0F + dropCenterY;
                dropPath.moveTo(dropCenterX, dropStartY);
                float dropEndY = dropCenterY * 1.5F;
                float dropControlY = dropCenterY / 2.0F;
                dropPath.cubicTo(0.0F, dropControlY,
                              0.0F, dropEndY,
                              dropCenterX, dropEndY);
                dropPath.cubicTo(dropWidth, dropEndY,
                              dropWidth, dropControlY,
                              dropCenterX, dropStartY);
                dropPath.close();
                canvas.drawPath(dropPath, paint);
                break;

            default:
                // Returns before super.dispatchDraw, so children are not drawn for an unknown
                // case.
                Assertions.unreachable();
                return;
        }

        super.dispatchDraw(canvas);
    }
}
