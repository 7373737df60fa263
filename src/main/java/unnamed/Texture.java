package unnamed;

import java.util.ArrayList;

/**
 * A texture atlas: a width by height area on which texture regions are placed. The regions keep
 * their bitmaps; a renderer reads them from sources.
 */
public class Texture {
    public final int width;
    public final int height;
    public final TextureOptions options;
    public final ArrayList sources = new ArrayList();
    /** Whether the atlas was handed to the renderer (the texture manager's track loads it). */
    public boolean loaded;

    public Texture(int width, int height, TextureOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    /** Starts the atlas empty before regions are placed on it. */
    public final void prepare() {
        this.sources.clear();
    }

    /** Hands the atlas to the renderer; the renderer stand-in draws nothing, so it is only marked. */
    public final void load() {
        this.loaded = true;
    }

    public final void addSource(TextureRegion region) {
        this.sources.add(region);
    }
}
