package unnamed;

/**
 * How a texture atlas is sampled by a renderer.
 */
public enum TextureOptions {
    DEFAULT
}
