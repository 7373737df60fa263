package unnamed;

/**
 * The part of the scene shown on the surface: from (0, 0), width by height scene units.
 */
public class Camera {
    public float width;
    public float height;

    /**
     * Turns a touch position in surface pixels into scene coordinates: the surface shows the
     * camera's width and height, so a touch at the middle of the surface lands at the middle of
     * the camera.
     */
    public final void convertSurfaceToScene(TouchEvent event, int surfaceWidth, int surfaceHeight) {
        event.x = event.x / (float) surfaceWidth * this.width;
        event.y = event.y / (float) surfaceHeight * this.height;
    }
}
