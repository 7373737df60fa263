package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import ralvaria.com.kolbaudiolib.AudioDeviceLog;
import unnamed.ButtonSprites;
import unnamed.Engine;
import unnamed.KitSounds;
import unnamed.LessonStatus;
import unnamed.LibraryLoader;
import unnamed.Pad;
import unnamed.SceneNode;

/**
 * The program as Android starts it, for the start and J1 tests: the manifest's launcher entry is
 * created and resumed in Robolectric (behind App's gate: the host's Application is a plain one),
 * and the main looper is kept running while the audio core and the scene load. The looper must
 * keep running: MainActivity's watchdog ends the process when it stalls for 10 s.
 */
final class MainScreen {
    private MainScreen() {
    }

    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return start(launch);
    }

    /**
     * Starts the launcher with the given intent. The `security` library is loaded first, as App
     * loads it before its gate (whose check is not run), so request signing refuses as on a device.
     */
    static MainActivity start(Intent launch) {
        new LibraryLoader((byte) 1).loadLibrary(RuntimeEnvironment.getApplication(), "security");
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup().windowFocusChanged(true);
        MainActivity activity = controller.get();
        idleUntil(() -> activity.mButtonSprites != null && activity.mScene != null
                && activity.mScene.children.contains(activity.mButtonSprites.root)
                && KitSounds.instance.playerFor(LessonStatus.SLAP_L) != null);
        return activity;
    }

    private static ActivityController<MainActivity> controller;

    /**
     * The screen the main screen opened last, as Android starts it: created and resumed while the
     * main screen is paused and stopped behind it.
     */
    static <T extends Activity> T open(MainActivity activity, Class<T> screen) {
        Intent opened = shadowOf(activity).peekNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        controller.pause().stop();
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    /** The opened screen closed: the main screen gets its result as it comes back, then resumes. */
    static void returnFrom(MainActivity activity, Activity screen) {
        ShadowActivity closed = shadowOf(screen);
        controller.restart();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, closed.getResultCode(), closed.getResultIntent());
        controller.resume();
    }

    /** A list's row, once the list is laid out on a screen-sized area. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("the main screen did not load in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The 18 kit buttons kitA..kitR: A-F the accessories, G-L the bongos, M-R the congas. */
    static List<Pad> kitButtons(MainActivity activity) {
        ButtonSprites s = activity.mButtonSprites;
        return List.of(s.leftEffectPad1, s.leftEffectPad2, s.leftEffectPad3, s.rightEffectPad1, s.rightEffectPad2, s.rightEffectPad3,
                s.firstLeftPad1, s.firstLeftPad2, s.firstLeftPad3, s.firstRightPad1, s.firstRightPad2, s.firstRightPad3,
                s.secondLeftPad1, s.secondLeftPad2, s.secondLeftPad3, s.secondRightPad1, s.secondRightPad2, s.secondRightPad3);
    }

    static List<Pad> shownPads(MainActivity activity) {
        List<Pad> shown = new ArrayList<>();
        for (Pad pad : kitButtons(activity)) {
            if (pad.sprite.visible) {
                shown.add(pad);
            }
        }
        return shown;
    }

    /**
     * A finger on the pad in its own zone, and returns what the audio device played while it
     * touched.
     */
    static String touch(MainActivity activity, Pad pad) {
        float middle = Math.min(0.95f, (pad.sprite.inner + Math.min(pad.sprite.outer, 1f)) / 2f);
        AudioDeviceLog.clear();
        press(activity, pad.sprite, pad.sprite.width / 2f * (1f + middle), pad.sprite.height / 2f);
        return AudioDeviceLog.plays();
    }

    /** A finger on the middle of a scene button. */
    static void press(MainActivity activity, SceneNode button) {
        press(activity, button, button.width / 2f, button.height / 2f);
    }

    /** A finger on a point of a scene node, given in the node's own coordinates. */
    private static void press(MainActivity activity, SceneNode node, float localX, float localY) {
        float[] matrix = new float[6];
        node.computeMatrix(matrix);
        float[] point = new float[2];
        SceneNode.transformPoint(matrix, localX, localY, point, 0);
        tap(activity, point[0], point[1]);
    }

    /**
     * A finger down and up on the window, where the scene point shows: through the engine's camera
     * to the engine view's pixels, and from there to the view's place in the window.
     */
    static void tap(MainActivity activity, float sceneX, float sceneY) {
        Engine engine = activity.getEngine();
        int[] at = new int[2];
        activity.surfaceView.getLocationInWindow(at);
        float x = at[0] + sceneX / engine.options.camera.width * engine.surfaceWidth;
        float y = at[1] + sceneY / engine.options.camera.height * engine.surfaceHeight;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static final String[] SAMPLES = {"l1", "l2", "l3", "r1", "r2", "r3", "splash", "vibraslap", "swish", "tambourine",
            "chimes", "cowbell"};

    /** The sample a pad's sound plays with the congas or the bongos chosen: the drums' six differ. */
    static String sample(LessonStatus status, boolean conga) {
        int i = status.ordinal();
        return "sfx/" + (i < 6 ? (conga ? "conga" : "bongo") : "") + SAMPLES[i] + ".mp3";
    }
}
