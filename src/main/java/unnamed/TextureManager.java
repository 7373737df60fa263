package unnamed;

import java.util.LinkedHashSet;

/**
 * The texture atlases loaded for the engine's renderer; an atlas loaded twice is kept once.
 */
public final class TextureManager {
    public final LinkedHashSet loaded = new LinkedHashSet();

    public final synchronized void load(Texture texture) {
        this.loaded.add(texture);
    }
}
