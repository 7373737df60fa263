/*
 * Builds a rounded corner as one quarter arc whose radius is interpolation times elapsedAngle.
 */
package unnamed;

public final class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath shapePath, float interpolation, float elapsedAngle) {
        float f = interpolation * elapsedAngle;
        shapePath.reset(f, 180.0f, 90.0f);
        float f2 = f * 2.0f;
        // Quarter arc starting at 180 degrees and sweeping 90 degrees.
        ArcPath arcPath = new ArcPath(0.0f, 0.0f, f2, f2);
        arcPath.startAngle = 180.0f;
        arcPath.sweepAngle = 90.0f;
        shapePath.operations.add(arcPath);
        PathArc pathArc = new PathArc(arcPath);
        shapePath.connectToAngle(180.0f);
        shapePath.pathArcs.add(pathArc);
        shapePath.currentAngle = 270.0f;
        // The centre f5 and radius f6 both equal f. For example, f = 4 gives an 8 by 8 box, and
        // the end point comes out at about (4, 0), the 270 degree point of the circle.
        float f5 = (0.0f + f2) * 0.5f;
        float f6 = (f2 - 0.0f) / 2.0f;
        shapePath.endX = ((float) Math.cos(Math.toRadians(270.0))) * f6 + f5;
        shapePath.endY = f6 * ((float) Math.sin(Math.toRadians(270.0))) + f5;
    }
}
