package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.playmenu.PlayMenuActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import ralvaria.com.kolbaudiolib.AudioDeviceLog;
import unnamed.LessonStatus;
import unnamed.MusicPlayer;
import unnamed.Pad;
import unnamed.SongListFragment;

/** A song of the device's library, picked in the play menu's songs tab, with the pads played over it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenSongsTest {
    /** The device's media store, holding one song. */
    public static final class MediaStoreWithOneSong extends ContentProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor songs = new MatrixCursor(new String[] {"_id", "title", "artist", "_data", "duration", "album_id"});
            songs.addRow(new Object[] {7L, "Rumba", "Band", path, 2000, 1L});
            return songs;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aSongPickedFromTheListPlaysAndThePadsSoundOverIt() throws Exception {
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rumba.mp3");
        try (java.io.InputStream tone = RuntimeEnvironment.getApplication().getAssets().open("sfx/metro_head.mp3")) {
            java.nio.file.Files.copy(tone, song.toPath());
        }
        MediaStoreWithOneSong.path = song.getAbsolutePath();
        Robolectric.setupContentProvider(MediaStoreWithOneSong.class, "media");
        // Audio may be read: the main screen's first resume reads the songs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity activity = MainScreen.start();
        // A flip just before: its button's row gives way to the song's.
        MainScreen.press(activity, activity.mCommonSprites.getMainControls().padThree);
        boolean conga = Preferences.getInstance(activity).isConga();

        MainScreen.press(activity, activity.mCommonSprites.getMainControls().primaryPad);
        PlayMenuActivity menu = MainScreen.open(activity, PlayMenuActivity.class);
        ViewPager2 pager = menu.findViewById(R.id.pager);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        SongListFragment songs = menu.tabFragment;
        MainScreen.idleUntil(() -> songs.allItems != null && songs.allItems.size() == 1);

        // The song address dialog, played with no address: nothing is played and it closes.
        songs.onOptionsItemSelected(new RoboMenuItem(0));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog address = (AlertDialog) ShadowDialog.getLatestDialog();
        address.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(address.isShowing());

        // The "all files" row, then the song under it (row 0 is the way back).
        RecyclerView list = songs.getView().findViewById(R.id.recycler_view);
        MainScreen.row(list, 0).findViewById(R.id.control_player).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainScreen.row(list, 1).findViewById(R.id.control_player).performClick();
        // A free player sees the interstitial first; closed, the song is handed back.
        MainScreen.idleUntil(() -> ShadowDialog.getLatestDialog() != address);
        ShadowDialog.getLatestDialog().dismiss();
        MainScreen.idleUntil(() -> menu.isFinishing());
        AudioDeviceLog.clear();
        MainScreen.returnFrom(activity, menu);
        MainScreen.idleUntil(() -> AudioDeviceLog.plays().contains("rumba.mp3"));

        Pad pad = MainScreen.shownPads(activity).get(6);
        assertTrue(MainScreen.touch(activity, pad).startsWith("sound="));
        // The swish, under the song's header, plays; the song's back-10 seeks and flips nothing.
        assertTrue(MainScreen.touch(activity, activity.mButtonSprites.rightEffectPad2).startsWith("sound=" + MainScreen.sample(LessonStatus.SWISH, conga) + " "));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MusicPlayer.getInstance().position = -1;
        MainScreen.press(activity, activity.mCommonSprites.getSongControls().back10Button);
        assertTrue(MusicPlayer.getInstance().position >= 0);
        assertEquals(conga, Preferences.getInstance(activity).isConga());

        // A progress poll that finds the song still at 0 ms, as just after it starts (the device
        // held there by a rate of 0), polls again.
        MusicPlayer player = MusicPlayer.getInstance();
        player.progressHandler.removeCallbacksAndMessages(null);
        player.oboePlayer.playSoundWithParams(0f, 1f, 1f);
        player.updateProgress(true);
        assertTrue(player.progressHandler.hasMessages(0));
    }
}
