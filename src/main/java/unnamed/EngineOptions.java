package unnamed;

/**
 * What an engine is built with: the screen orientation, the surface size policy and the camera.
 */
public final class EngineOptions {
    public final ScreenOrientation orientation;
    public final ScreenSizePolicy sizePolicy;
    public final Camera camera;

    public EngineOptions(ScreenOrientation orientation, ScreenSizePolicy sizePolicy, Camera camera) {
        this.orientation = orientation;
        this.sizePolicy = sizePolicy;
        this.camera = camera;
    }
}
