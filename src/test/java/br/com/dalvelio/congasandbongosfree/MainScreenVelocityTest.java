package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.menu.MenuActivity;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.Pad;
import unnamed.SettingsStore;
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

    @Test
    public void theSettingsOpenTheVelocityScreenOverTheDrumsPads() {
        // A paying player (touch velocity is a Premium feature): the stored flag and its cache, as
        // saveRkadl leaves them (with no platform key store here, the test sets them itself).
        SettingsStore.getInstance(RuntimeEnvironment.getApplication()).putValue(".rkadlxxx", "{}");
        SettingsStore.cachedRkadl = true;
        MainActivity activity = MainScreen.start();
        VelocitySettingsActivity screen = openVelocityScreen(activity);

        View editPads = screen.findViewById(R.id.velocity_edit_pads);
        assertTrue(editPads.getVisibility() == View.VISIBLE && editPads.isEnabled());
        assertTrue(screen.previewPad.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
                .contains("model=file:///android_asset/gfx/congal1.png"));

        RecyclerView pads = editPads(screen);
        assertEquals(Arrays.asList("Conga L1", "Conga L2", "Conga L3", "Conga R1", "Conga R2", "Conga R3"), labels(pads));
        // The first pad (the left slap, id 1) switched off, then on again.
        CompoundButton toggle = MainScreen.row(pads, 0).findViewById(R.id.velocity_pad_switch);
        toggle.performClick();
        VelocityPreferences stored = screen.getSettings();
        assertEquals(java.util.Set.of("1"), stored.getStringSet(".touchaccelerometerdisabledpads"));
        toggle.performClick();
        assertTrue(stored.getStringSet(".touchaccelerometerdisabledpads").isEmpty());

        // After a flip on the main screen, the pads are the bongos.
        MainActivity restarted = MainScreen.start();
        MainScreen.press(restarted, restarted.mCommonSprites.getMainControls().padThree);
        assertEquals(Arrays.asList("Bongo L1", "Bongo L2", "Bongo L3", "Bongo R1", "Bongo R2", "Bongo R3"),
                labels(editPads(openVelocityScreen(MainScreen.start()))));
    }

    /** The velocity screen as a player opens it: the menu button, settings, then touch velocity. */
    private static VelocitySettingsActivity openVelocityScreen(MainActivity activity) {
        MainScreen.press(activity, activity.mCommonSprites.getMainControls().padOne);
        MenuActivity menu = MainScreen.open(activity, MenuActivity.class);
        menu.findViewById(R.id.guide).performClick();
        MainScreen.returnFrom(activity, menu);
        PreferencesActivity settings = MainScreen.open(activity, PreferencesActivity.class);
        MainScreen.row(settings.findViewById(R.id.recycler_view), 0).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(VelocitySettingsActivity.class, opened).setup().get();
    }

    /** The pad list of the screen's edit-pads dialog. */
    private static RecyclerView editPads(VelocitySettingsActivity screen) {
        screen.findViewById(R.id.velocity_edit_pads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return find(dialog.getWindow().getDecorView());
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ArrayList<String> labels(RecyclerView pads) {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < pads.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) MainScreen.row(pads, i).findViewById(R.id.velocity_pad_label)).getText().toString());
        }
        return labels;
    }
}
