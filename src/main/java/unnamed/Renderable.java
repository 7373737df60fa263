package unnamed;

/**
 * A scene node that a renderer draws from a texture region.
 */
public interface Renderable {
    TextureRegion getTextureRegion();
}
