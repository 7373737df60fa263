package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The touch-velocity curve as the app feeds it: the velocity setting is stored, the manager starts
 * on the linear-acceleration sensor, the device reports motion, and a pad asks for the factor of a
 * touch at the current time (PadSprite's call).
 */
@RunWith(RobolectricTestRunner.class)
public class TouchVelocityManagerTest {
    private static final int PAD = LessonStatus.OPEN_L.id;

    private Activity activity;
    private ShadowSensorManager sensors;
    private Sensor linear;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sensors = shadowOf((SensorManager) activity.getSystemService("sensor"));
        linear = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        sensors.addSensor(linear);
    }

    @After
    public void tearDown() {
        TouchVelocityManager.setTouchActive(false);
        TouchVelocityManager.stopSensor();
        TouchVelocityManager.setBlockedPads(Collections.emptySet());
    }

    private void start(boolean velocityOn) {
        VelocityPreferences.bufferConfig.getInstance(activity).putValue(".VELOCITY_ENABLE", velocityOn);
        TouchVelocityManager.init(activity);
        TouchVelocityManager.startSensor();
    }

    /** A tap moving the device by `g` (in g), then the pad's factor for a touch right now. */
    private double tap(double g) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        float ms2 = (float) (g * 9.80665);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(linear).setTimestamp(SystemClock.elapsedRealtimeNanos())
                .setValues(new float[] {0f, 0f, ms2}).build());
        return touch(PAD);
    }

    private static double touch(int pad) {
        return TouchVelocityManager.getTouchFactor(TouchVelocityManager.elapsedSeconds(), pad, true);
    }

    @Test
    public void aStrongerTapGivesALargerFactorUpToFullAndAnIdleTouchTheLowFallback() {
        start(true);
        assertTrue(TouchVelocityManager.listening);

        double soft = tap(0.05);
        double medium = tap(0.2);
        double hard = tap(0.5);
        assertTrue(soft + " < " + medium + " < " + hard, 0.12 <= soft && soft < medium && medium < hard && hard < 1.0);
        // Easy mode's defaults (gain 1.375, threshold 0.096 g): a 0.05 g tap sits on the lowest piece.
        assertEquals(0.12 + (0.05 / 0.096 * 1.375 / 3.0) / 0.75 * 0.23, soft, 1e-6);
        // A very strong hit saturates at full strength.
        assertEquals(1.0, tap(1.5), 1e-9);

        // A touch with no motion around it, long after the last peak, gets the idle fallback.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertEquals(0.08, touch(PAD), 1e-9);
    }

    @Test
    public void velocityOffOrAnExcludedPadPlaysAtFullStrength() {
        start(false);
        assertEquals(1.0, tap(0.05), 1e-9);

        start(true);
        TouchVelocityManager.setBlockedPads(Collections.singleton(PAD));
        assertEquals(1.0, tap(0.05), 1e-9);
        int other = LessonStatus.OPEN_R.id;
        assertTrue(touch(other) < 1.0);
    }
}
