package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {
    private static final long FRAME_25_MS = 25_000_000L;

    /** The engine as GameActivity builds it: a 1600 by 800 camera and a multi-touch dispatcher. */
    private static Engine engine(Scene scene) {
        Camera camera = new Camera();
        camera.width = 1600f;
        camera.height = 800f;
        Engine engine = new Engine(new EngineOptions(ScreenOrientation.LANDSCAPE, new ScreenSizePolicy(1600, 800, (byte) 1), camera));
        TouchDispatcher dispatcher = new TouchDispatcher((byte) 0);
        engine.touchDispatcher = dispatcher;
        dispatcher.listener = new TouchListenerHolder(engine);
        engine.scene = scene;
        return engine;
    }

    private static TextureRegion region() {
        return new TextureRegion(new Texture(256, 256, TextureOptions.DEFAULT), 0, 0, 100, 100, (Bitmap) null, (Supplier) null);
    }

    private static MotionEvent twoPointers(int action, float x0, float y0, float x1, float y1) {
        MotionEvent.PointerProperties first = new MotionEvent.PointerProperties();
        first.id = 0;
        MotionEvent.PointerProperties second = new MotionEvent.PointerProperties();
        second.id = 3;
        MotionEvent.PointerCoords at0 = new MotionEvent.PointerCoords();
        at0.x = x0;
        at0.y = y0;
        MotionEvent.PointerCoords at1 = new MotionEvent.PointerCoords();
        at1.x = x1;
        at1.y = y1;
        return MotionEvent.obtain(0L, 0L, action, 2, new MotionEvent.PointerProperties[] {first, second},
                new MotionEvent.PointerCoords[] {at0, at1}, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void aTouchInSurfacePixelsReachesItsTouchAreaInSceneCoordinates() {
        Scene scene = new Scene();
        Engine engine = engine(scene);
        // The renderer's surface is 800 by 400 pixels: half the camera in each direction.
        engine.resize(800, 400);
        List<float[]> hits = new ArrayList<>();
        Sprite pad = new Sprite(800f, 200f, 100f, 100f, region()) {
            @Override
            public boolean hitTest(TouchEvent event, float x, float y) {
                hits.add(new float[] {event.action, event.pointerId, x, y});
                return true;
            }
        };
        scene.addChild(pad);
        scene.registerTouchArea(pad);
        TouchDispatcher dispatcher = engine.touchDispatcher;

        // Pixel (410, 110) is scene point (820, 220), 20 units into the pad on both axes.
        assertTrue(dispatcher.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 410f, 110f, 0), 0));
        // A second finger (pointer id 3) lands at scene point (200, 200), off the pad.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        assertFalse(dispatcher.onTouchEvent(twoPointers(secondDown, 420f, 120f, 100f, 100f), 0));
        // The first finger moves and lifts at pixel (430, 140): scene (860, 280), still on the pad.
        assertTrue(dispatcher.dispatchTouch(425f, 130f, MotionEvent.ACTION_MOVE, 0, MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_MOVE, 425f, 130f, 0)));
        int firstUp = MotionEvent.ACTION_POINTER_UP;
        assertTrue(dispatcher.onTouchEvent(twoPointers(firstUp, 430f, 140f, 100f, 100f), 1));

        assertEquals(3, hits.size());
        assertHit(hits.get(0), MotionEvent.ACTION_DOWN, 0, 20f, 20f);
        assertHit(hits.get(1), MotionEvent.ACTION_MOVE, 0, 50f, 60f);
        assertHit(hits.get(2), MotionEvent.ACTION_UP, 0, 60f, 80f);
    }

    private static void assertHit(float[] hit, int action, int pointerId, float x, float y) {
        assertEquals(action, (int) hit[0]);
        assertEquals(pointerId, (int) hit[1]);
        assertEquals(x, hit[2], 0.001f);
        assertEquals(y, hit[3], 0.001f);
    }

    @Test
    public void modifiersRunByFrameUpdatesEndInTheirFinalStateAndCallBackOnce() {
        Scene scene = new Scene();
        Engine engine = engine(scene);
        engine.running = true;
        Sprite pad = new Sprite(0f, 0f, 100f, 100f, region());
        Sprite hint = new Sprite(0f, 0f, 100f, 100f, region());
        scene.addChild(pad);
        scene.addChild(hint);
        int[] ends = new int[1];
        // The pad's squash (MainActivity.setVelocityVolume) and the hint's pulse (pulseSprite).
        SequenceModifier squash = new SequenceModifier(new ScaleModifier(0.05f, 1f, 0.5f, 1f, 0.5f), new ScaleModifier(0.05f, 0.5f, 1f, 0.5f, 1f));
        squash.addListener(new ModifierListener() {
            @Override
            public void onStart(ModifierBase modifier, Object item) {
            }

            @Override
            public void onEnd(ModifierBase modifier, Object item) {
                ends[0]++;
            }
        });
        pad.addModifier(squash);
        hint.addModifier(new ModifierGroup(new ScaleModifier(0.4f, 1f, 2.5f, 1f, 2.5f), new AlphaModifier(0.4f, 1f, 0f, null, (byte) 0)));

        long time = 1_000_000_000L;
        // The first frame after a start counts no time; two 25 ms frames reach the squash's middle.
        for (int frame = 0; frame <= 2; frame++) {
            engine.update(time + frame * FRAME_25_MS);
        }
        assertEquals(0.5f, pad.scaleX, 0.0001f);
        assertEquals(0, ends[0]);
        for (int frame = 3; frame <= 20; frame++) {
            engine.update(time + frame * FRAME_25_MS);
        }
        assertEquals(1f, pad.scaleX, 0.0001f);
        assertEquals(1f, pad.scaleY, 0.0001f);
        assertEquals(1, ends[0]);
        assertTrue(pad.actions.isEmpty());
        assertEquals(2.5f, hint.scaleX, 0.0001f);
        assertEquals(0f, hint.alpha, 0.0001f);
        assertTrue(hint.actions.isEmpty());
    }

    @Test
    public void theUpdateLoopRunsQueuedTasksAndTimersOnlyWhileRunning() {
        Engine engine = engine(new Scene());
        int[] tasks = new int[1];
        List<Long> ticks = new ArrayList<>();
        long[] now = new long[1];
        // Like the lesson count-in: the callback re-arms the timer for two more beats.
        ScrollListener beat = new ScrollListener(0.09f, timer -> {
            ticks.add(now[0]);
            if (ticks.size() < 3) {
                timer.complete();
            }
        }, 0);
        engine.updateHandlers.add(beat);
        engine.runQueue.add((Runnable) () -> tasks[0]++);

        engine.update(0L + FRAME_25_MS);
        assertEquals(0, tasks[0]);
        engine.running = true;
        for (int frame = 1; frame <= 20; frame++) {
            now[0] = frame * FRAME_25_MS;
            engine.update(now[0]);
        }
        assertEquals(1, tasks[0]);
        // Frame 1 counts no time. Each beat keeps the overshoot of the one before, so the beats fall
        // at 0.09, 0.18 and 0.27 s: frames 5, 9 and 12. Then the timer is no longer re-armed.
        assertEquals(List.of(5 * FRAME_25_MS, 9 * FRAME_25_MS, 12 * FRAME_25_MS), ticks);

        // A stop and a restart (GameActivity zeroes lastTick) leave the paused time uncounted.
        beat.complete();
        engine.running = false;
        engine.lastTick = 0L;
        engine.update(now[0] + 10 * FRAME_25_MS);
        engine.running = true;
        engine.update(now[0] + 100 * FRAME_25_MS);
        engine.update(now[0] + 101 * FRAME_25_MS);
        assertEquals(3, ticks.size());
    }

    @Test
    public void aTextureRegionLoadsFromAGfxAssetWithTheAssetsSize() {
        Context context = RuntimeEnvironment.getApplication();
        Texture atlas = new Texture(1024, 2048, TextureOptions.DEFAULT);
        atlas.prepare();
        TextureLoader.assetBasePath = "gfx/";

        TextureRegion region = TextureLoader.loadRegion(atlas, context, "congal2.png", 341, 0);

        assertEquals(341, region.displayWidth);
        assertEquals(341, region.scaledWidth);
        assertEquals(340, region.scaledHeight);
        assertTrue(atlas.sources.contains(region));
        Bitmap bitmap = region.getBitmap();
        assertEquals(341, bitmap.getWidth());
        assertEquals(0xFFA0522D, bitmap.getPixel(170, 170));
        Sprite sprite = new Sprite(0f, 0f, region);
        assertEquals(341f, sprite.width, 0f);
        // A region that would overrun the atlas is refused: 700 + 341 passes the 1024 edge.
        assertThrows(IllegalArgumentException.class, () -> TextureLoader.loadRegion(atlas, context, "congal1.png", 700, 0));
    }

    @Test
    public void theLayoutsRenderSurfaceRunsTheEnginesFramesOnlyWhileStarted() {
        Context context = RuntimeEnvironment.getApplication();
        View layout = LayoutInflater.from(context).inflate(2131558525, null);
        RenderSurfaceView view = (RenderSurfaceView) layout.findViewById(2131363304);
        Scene scene = new Scene();
        Engine engine = engine(scene);
        int[] beats = new int[1];
        scene.updaters.add(new ScrollListener(0.1f, timer -> {
            beats[0]++;
            timer.complete();
        }, 0));
        // GameActivity binds the renderer and then starts: running flags, then resume.
        view.a(engine, new GLRenderer(context, engine.options));
        engine.running = true;
        view.c = true;
        view.b.resume();

        // Frames come every 16 ms; the first counts no time, so 33 frames count 512 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(530));
        assertEquals(5, beats[0]);

        view.c = false;
        view.b.pause();
        engine.running = false;
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(5, beats[0]);
    }

    /** A note pattern goes on the atlas as MainActivity.loadSpriteFromResource places it: drawn, 208 by 176, in its column. */
    @Test
    public void aNotePatternIsDrawnOntoItsAtlasColumn() {
        Texture atlas = new Texture(2048, 1024, TextureOptions.DEFAULT);
        TextureRegion region = TextureLoader.createRegion(atlas, new PatternBitmapDrawable(7), 2 * 208, 400);
        assertTrue(atlas.sources.contains(region));
        assertEquals(416, region.displayWidth);
        assertEquals(208, region.scaledWidth);
        assertEquals(176, region.scaledHeight);
        Bitmap bitmap = region.getBitmap();
        assertEquals(0xFFFFFFFF, bitmap.getPixel(104, 88));
        assertEquals(0, bitmap.getPixel(0, 0));
    }

    /** The lesson's progress bar, as MainActivity.onSeekProgress moves it: its thumb follows each position over frames, back as well as forward. */
    @Test
    public void aProgressBarsThumbMovesToEachNewProgressOverFrameUpdates() {
        Scene scene = new Scene();
        Engine engine = engine(scene);
        engine.running = true;
        ProgressBarSprite bar = new ProgressBarSprite(100f, 10f, 400f, 14f);
        scene.addChild(bar);
        long[] now = {1_000_000_000L};

        bar.setProgress(0.5f, true);
        // The first frame counts no time; then each 25 ms frame moves the thumb a tenth of the 200.
        for (int frame = 0; frame <= 4; frame++) {
            engine.update(now[0] += FRAME_25_MS);
        }
        assertEquals(80f, bar.thumb.width, 0.001f);
        for (int frame = 5; frame <= 20; frame++) {
            engine.update(now[0] += FRAME_25_MS);
        }
        assertEquals(200f, bar.thumb.width, 0.001f);
        // A seek back shrinks it to the earlier position and stops there.
        bar.setProgress(0.25f, true);
        for (int frame = 0; frame < 20; frame++) {
            engine.update(now[0] += FRAME_25_MS);
        }
        assertEquals(100f, bar.thumb.width, 0.001f);
        bar.setProgress(0f, true);
        assertEquals(0f, bar.thumb.width, 0f);
    }
}
