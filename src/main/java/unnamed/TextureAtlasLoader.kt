/*
 * Builds the app's graphics in one suspending pass: images are loaded through the MainActivity
 * helpers, each at a pixel offset inside one of several textures, and recorded on a single
 * SpriteSet. A font renderer and a matching Paint are made from the bundled typeface and the
 * constructor's text size. A localized tip image is loaded with an English fallback, cancellation
 * is checked once at the end, and everything is returned as an ActivityPayload together with the
 * five textures.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import br.com.dalvelio.congasandbongosfree.MainActivity
import br.com.dalvelio.congasandbongosfree.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * The activity supplies assets, resources and strings to every load; textSize sizes both the
 * TextRenderer and the Paint.
 */
class TextureAtlasLoader(
        private val activity: MainActivity,
        private val textSize: Float
)
{
    /**
     * Must run in a coroutine; a failure from any sprite load other than the tip propagates out,
     * and no payload is returned.
     */
    suspend fun load(): ActivityPayload {
        // This one context is handed to every load helper and is checked again by ensureActive
        // before returning.
        val context = coroutineContext

        // In the first rows the offsets step by 256, so x values 0, 256, 512 and 768 give four
        // cells across the 1024-pixel width.
        val text1 = Texture(1024, 2048, TextureOptions.DEFAULT)
        // Prepared before any image is loaded into it; text2 and text4 follow the same order.
        text1.prepare()

        val sprites = SpriteSet()
        sprites.apply {
                backButton = MainActivity.loadSprite(context, activity, text1, "bt_back.png", 0, 0)
                configButton = MainActivity.loadSprite(context, activity, text1, "bt_config.png", 256, 0)
                playButton = MainActivity.loadSprite(context, activity, text1, "bt_play.png", 512, 0)
                recordButton = MainActivity.loadSprite(context, activity, text1, "bt_record.png", 768, 0)

                next10Button = MainActivity.loadSprite(context, activity, text1, "bt_next10.png", 0, 256)
                back10Button = MainActivity.loadSprite(context, activity, text1, "bt_back10.png", 256, 256)
                pauseButton = MainActivity.loadSprite(context, activity, text1, "bt_pause.png", 512, 256)
                flipButton = MainActivity.loadSprite(context, activity, text1, "bt_flip.png", 768, 256)

                setupDrumButton = MainActivity.loadSprite(context, activity, text1, "bt_setup_drum.png", 0, 512)
                setupGuitarButton = MainActivity.loadSprite(context, activity, text1, "bt_setup_guitar.png", 256, 512)
                setupBassButton = MainActivity.loadSprite(context, activity, text1, "bt_setup_bass.png", 512, 512)
                chordsButton = MainActivity.loadSprite(context, activity, text1, "bt_chords.png", 768, 512)

                restartLessonButton = MainActivity.loadSprite(context, activity, text1, "bt_restart_lesson.png", 0, 768)
                skipButton = MainActivity.loadSprite(context, activity, text1, "bt_skip.png", 768, 768)

                loopCountdown = MainActivity.loadTexture(context, activity, text1, "loop_countdown.png", 1024, 2, 2)
                listenButton = MainActivity.loadSprite(context, activity, text1, "listen.png", 512, 1024)
                startButton = MainActivity.loadSprite(context, activity, text1, "start.png", 512, 1280)
                premiumHeader = MainActivity.loadSprite(context, activity, text1, "premium_header.png", 0, 1536)

                setupPercussionButton = MainActivity.loadSprite(context, activity, text1, "bt_setup_percussion.png", 0, 1792)
                headerImage = MainActivity.loadSprite(context, activity, text1, "header.png", 257, 1792)
                MainActivity.loadSprite(context, activity, text1, "header_background.png", 256, 1792)
                logoImage = MainActivity.loadSprite(context, activity, text1, "logo.png", 286, 1792)
        }


        // Second atlas, 1024 by 1024, filled on the same 256-pixel grid.
        val text2 = Texture(1024, 1024, TextureOptions.DEFAULT)
        text2.prepare()

        sprites.apply {
            tablaLoopButton = MainActivity.loadSprite(context, activity, text2, "bt_tabla_loop.png", 0, 0)
            stopButton = MainActivity.loadSprite(context, activity, text2, "bt_stop.png", 256, 0)
            addDrumButton = MainActivity.loadSprite(context, activity, text2, "bt_adddrum.png", 512, 0)
            trashButton = MainActivity.loadSprite(context, activity, text2, "bt_trash.png", 768, 0)

            upButton = MainActivity.loadSprite(context, activity, text2, "bt_up.png", 0, 256)
            editDrumButton = MainActivity.loadSprite(context, activity, text2, "bt_editdrum.png", 256, 256)
            removeAdsButton = MainActivity.loadSprite(context, activity, text2, "bt_remove_ads.png", 512, 256)

            guideIcon = MainActivity.loadSprite(context, activity, text2, "guia_icon.png", 768, 256)

            metronomeLesson = MainActivity.loadTexture(context, activity, text2, "metronomo_lesson.png", 512, 3, 1)

            backSixteenthButton = MainActivity.loadSprite(context, activity, text2, "bt_back_sixteenth.png", 0, 768)
        }


        val text3 = Texture(1024, 1024, TextureOptions.DEFAULT)
        // getFont can return null, so the renderer below falls back to Typeface.DEFAULT.
        val fontTypeface = ResourcesCompat.getFont(activity, R.font.patrick_hand)
        val fontTexture = TextRenderer(text3, fontTypeface ?: Typeface.DEFAULT, textSize)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The typeface here may be null, which Paint treats as its default typeface.
            typeface = fontTypeface
            // Inside apply, a bare textSize would name the Paint's own property, so the label
            // selects the loader's constructor value.
            textSize = this@TextureAtlasLoader.textSize
        }


        // Wider 2048 by 1024 atlas for the score background, the note symbols and the rests.
        val text4 = Texture(2048, 1024, TextureOptions.DEFAULT)
        text4.prepare()

        sprites.apply {
            scoreBackground = MainActivity.loadSprite(context, activity, text4, "partitura_background.png", 0, 0)
            MainActivity.loadSprite(context, activity, text4, "semicolcheia.png", 1290, 0)
            MainActivity.loadSprite(context, activity, text4, "colcheia.png", 1380, 0)
            MainActivity.loadSprite(context, activity, text4, "tercina.png", 1470, 0)
            MainActivity.loadSprite(context, activity, text4, "sextina.png", 1560, 0)
            MainActivity.loadSprite(context, activity, text4, "octina.png", 1650, 0)
            sixteenthArea = MainActivity.loadSprite(context, activity, text4, "sixteenth_area.png", 1290, 30)

            notePlayButton = MainActivity.loadSprite(context, activity, text4, "note_play.png", 1750, 0)

            // 0*1+n evaluates to n, so the second arguments of these resource loads run 0 through
            // 5, while the first arguments are 1, 2, 7, 10, 11 and 12.
            val noteRegion1 = MainActivity.loadSpriteFromResource(text4, 1, 0*1)
            val noteRegion2 = MainActivity.loadSpriteFromResource(text4, 2, 0*1+1)
            // Fields A and B hold the same object, and C through G all hold noteRegion2, so each
            // region is loaded once and shared.
            noteRegionA = noteRegion1
            noteRegionB = noteRegion1
            noteRegionC = noteRegion2
            noteRegionD = noteRegion2
            noteRegionE = noteRegion2
            noteRegionF = noteRegion2
            noteRegionG = noteRegion2
            noteRegionH = MainActivity.loadSpriteFromResource(text4, 7, 0*1+2)
            noteRegionI = MainActivity.loadSpriteFromResource(text4, 10, 0*1+3)
            noteRegionJ = MainActivity.loadSpriteFromResource(text4, 11, 0*1+4)
            noteRegionK = MainActivity.loadSpriteFromResource(text4, 12, 0*1+5)

            // The four rests sit in one row at y 180, with x stepping by 24 from 264 to 336.
            pauseQuarter = MainActivity.loadSprite(context, activity, text4, "pausa_seminima.png", 264, 180)
            pauseEighth = MainActivity.loadSprite(context, activity, text4, "pausa_colcheia.png", 288, 180)
            pauseSixteenth = MainActivity.loadSprite(context, activity, text4, "pausa_semicolcheia.png", 312, 180)
            pauseThirtySecond = MainActivity.loadSprite(context, activity, text4, "pausa_fusa.png", 336, 180)
        }

        // Separate 512 by 256 texture that holds only the tip image.
        val textV = Texture(512, 256, TextureOptions.DEFAULT)

        try {
            // The file name is built from the localized language string; a value of es would give
            // tip_es.png.
            val tipResourceName = "tip_" + activity.getString(R.string.language) + ".png"
            sprites.tipImage = MainActivity.loadSprite(context, activity, textV, tipResourceName, 0, 0)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("AbstractMainActivity", "Unable to load localized tip; using tip_en.png", e)
            // If the English tip also fails, that exception leaves load uncaught.
            sprites.tipImage = MainActivity.loadSprite(context, activity, textV, "tip_en.png", 0, 0)
        }

        // A load cancelled meanwhile stops here, after every upload has been issued and before the
        // textures are handed over in the payload.
        context.ensureActive()

        // The textures are listed in creation order, including text3, which is otherwise reachable
        // only through fontTexture.
        return ActivityPayload(
            sprites = sprites,
            fontTexture = fontTexture,
            fontPaint = paint,
            openGLTextures = listOf(text1, text2, text3, text4, textV)
        )
    }
}
