package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GameProgressKeys;
import unnamed.Pad;
import unnamed.RecordingsListFragment;
import unnamed.SettingsStore;
import unnamed.StorageUtils;

/** A recording of the pads: heard while it records, listed once in the play menu, counted, shared, renamed. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRecordingsTest {
    @Test
    public void thePadsAreHeardWhileRecordingAndTheRecordingIsListedOnceCountedAndShared() {
        MainActivity activity = MainScreen.start();
        Pad pad = MainScreen.shownPads(activity).get(6);
        MainScreen.press(activity, activity.mCommonSprites.getMainControls().padTwo);
        assertTrue(MainScreen.touch(activity, pad).startsWith("sound="));
        // The record button again: the recording stops and is saved.
        activity.startRecording();
        File records = new StorageUtils(activity).getRecordsDir();
        // The recorder checks every 100 ms that the device has ended it, then removes its WAV.
        MainScreen.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return records.list().length == 1;
        });
        String name = records.list()[0];
        assertTrue(name, name.endsWith(".mp3"));
        SettingsStore store = SettingsStore.getInstance(activity);
        assertEquals(1, store.prefs.getInt(store.pkg + GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), "record_count"), 0));

        // The play menu's recordings tab lists it; its share button shares it through the provider.
        activity.openPlayMenu();
        PlayMenuActivity menu = MainScreen.open(activity, PlayMenuActivity.class);
        ViewPager2 pager = menu.findViewById(com.ralvaria.kolb_general.R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = menu.findViewById(com.ralvaria.kolb_general.R.id.listRecords);
        assertEquals(1, list.getAdapter().getItemCount());
        MainScreen.row(list, 0).findViewById(com.ralvaria.kolb_general.R.id.layoutButtonAction).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://br.com.dalvelio.congasandbongosfree.provider/recordings/" + name, shared.toString());

        // Renamed in the list's edit mode, it keeps its extension, by which it is played.
        RecordingsListFragment recordings = (RecordingsListFragment) menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecordingsListFragment).findFirst().get();
        recordings.showAllRecords();
        MainScreen.row(list, 0).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        FrameLayout frame = (FrameLayout) ((ViewGroup) rename.findViewById(android.R.id.custom)).getChildAt(0);
        ((EditText) frame.getChildAt(0)).setText("My take");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainScreen.idleUntil(() -> new File(records, "My take.mp3").exists());

        // Back on the main screen the pads still sound.
        menu.finish();
        MainScreen.returnFrom(activity, menu);
        assertTrue(MainScreen.touch(activity, pad).startsWith("sound="));
    }
}
