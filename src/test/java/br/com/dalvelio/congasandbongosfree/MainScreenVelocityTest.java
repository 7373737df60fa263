package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.Pad;
import unnamed.VelocityPreferences;

/** With touch velocity on, the main screen's pads play as hard as the device was jolted. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenVelocityTest {
    @Test
    public void aTouchAfterASoftJoltPlaysSofterThanOneAfterAHardJolt() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor"));
        Sensor linear = ShadowSensor.newInstance(Sensor.TYPE_LINEAR_ACCELERATION);
        sensors.addSensor(linear);
        // Velocity switched on, as VelocitySettingsActivity stores it.
        VelocityPreferences.bufferConfig.getInstance(RuntimeEnvironment.getApplication()).putValue(".VELOCITY_ENABLE", true);
        MainActivity activity = MainScreen.start();
        Pad pad = MainScreen.shownPads(activity).get(6);

        float soft = gainAfterJolt(activity, sensors, linear, pad, 0.05);
        float hard = gainAfterJolt(activity, sensors, linear, pad, 0.4);
        assertTrue(soft + " < " + hard, 0f < soft && soft < hard);
    }

    private static float gainAfterJolt(MainActivity activity, ShadowSensorManager sensors, Sensor linear, Pad pad, double g) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(300));
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(linear)
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(new float[] {0f, 0f, (float) (g * 9.80665)}).build());
        Matcher m = Pattern.compile("left=([0-9.]+)").matcher(MainScreen.touch(activity, pad));
        assertTrue(m.find());
        return Float.parseFloat(m.group(1));
    }
}
