package unnamed

import android.graphics.Paint

/**
 * What TextureAtlasLoader.load hands back: the sprite regions it loaded, the font texture and the
 * paint of its font, and every atlas it filled (for the engine's texture manager).
 */
class ActivityPayload(
    @JvmField val sprites: SpriteSet,
    @JvmField val fontTexture: TextRenderer,
    @JvmField val fontPaint: Paint,
    @JvmField val openGLTextures: List<Texture>,
)
