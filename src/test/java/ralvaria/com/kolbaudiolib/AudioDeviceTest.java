package ralvaria.com.kolbaudiolib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralvaria.com.kolbaudiolib.converter.KolbAudioConverter;
import ralvaria.com.kolbaudiolib.core.OboeAudioCore;
import ralvaria.com.kolbaudiolib.player.OboePlayer;
import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder;
import unnamed.LibraryLoader;
import unnamed.OboePlaybackAction;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioDeviceTest {
    private Activity activity;

    @Before
    public void startAudioCore() {
        // The start of AudioCoreLoaderTask: the core, the library through the loader, the device.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        OboeAudioCore core = new OboeAudioCore(activity);
        new LibraryLoader((byte) 1).loadLibrary(core.activityRef.get(), "audio-core");
        core.initAudio("Congas");
        AudioDeviceLog.clear();
    }

    @Test
    public void aPadSoundLoadedFromTheAssetsPlaysWithItsRateAndVolumes() {
        // The sound manager loads an asset source through OboePlaybackAction, then plays it.
        OboePlayer pad = new OboePlayer(activity);
        new OboePlaybackAction(true, "sfx/congal1.mp3", false, true, false).invoke(pad);
        pad.playSoundWithParams(2.0f, 0.5f, 0.0f);

        assertEquals("sound=sfx/congal1.mp3 rate=2.0000 left=0.5000 right=0.0000\n", AudioDeviceLog.plays());
        assertTrue(pad.isPlaying());
        pad.stop(0f);
        assertFalse(pad.isPlaying());

        // A sound the assets lack stays unloaded, and playing it reaches nothing.
        OboePlayer missing = new OboePlayer(activity);
        new OboePlaybackAction(true, "sfx/none.mp3", false, true, false).invoke(missing);
        missing.play();
        assertEquals(-1, missing.soundId);
        assertEquals(1, AudioDeviceLog.plays().split("\n").length);
    }

    @Test
    public void aSongFileLoadsThroughItsFileDescriptor() throws IOException {
        File song = copyOut("sfx/bongor3.mp3", new File(activity.getCacheDir(), "song.mp3"));
        OboePlayer player = new OboePlayer(activity);
        new OboePlaybackAction(false, song.getPath(), false, false, null).invoke(player);
        player.play();
        assertEquals("sound=" + song.getCanonicalPath() + " rate=1.0000 left=1.0000 right=1.0000\n", AudioDeviceLog.plays());
    }

    @Test
    public void aRecordingIsSavedAsTheMp3ThatStartRecordingNamed() throws Exception {
        OboeRecorder recorder = new OboeRecorder();
        File folder = activity.getFilesDir();
        String mp3 = recorder.startRecording(activity, folder.getPath(), "take one");
        assertEquals(new File(folder, "take_one.mp3").getPath(), mp3);
        Thread.sleep(100);

        Boolean[] cancelled = {null};
        recorder.stopRecording(activity, value -> {
            cancelled[0] = value;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(Boolean.FALSE, cancelled[0]);
        assertTrue(isMp3(new File(mp3)));
        // The path is cleared at once; the wav the device recorded into is removed on a
        // background thread.
        assertNull(recorder.filePath);
        File wav = new File(mp3.replace(".mp3", ".wav"));
        for (int i = 0; i < 100 && wav.exists(); i++) Thread.sleep(10);
        assertFalse(wav.exists());
    }

    @Test
    public void theConverterWritesTheMp3TheCallerAsksForOrReportsTheError() throws IOException {
        File wave = new File(activity.getCacheDir(), "take.wav");
        try (InputStream in = activity.getResources().openRawResource(br.com.dalvelio.congasandbongosfree.R.raw.metronome);
             FileOutputStream out = new FileOutputStream(wave)) {
            in.transferTo(out);
        }
        String dest = new File(activity.getCacheDir(), "export.mp3").getPath();
        File[] written = {null};
        Throwable[] failed = {null};
        KolbAudioConverter.convertToMp3(wave, file -> { written[0] = file; return Unit.INSTANCE; }, dest,
                e -> { failed[0] = e; return Unit.INSTANCE; });
        assertNull(failed[0]);
        assertEquals(dest, written[0].getPath());
        assertTrue(isMp3(written[0]));

        // An mp3 is no wave: the error callback gets the failure and nothing is reported written.
        written[0] = null;
        KolbAudioConverter.convertToMp3(new File(dest), file -> { written[0] = file; return Unit.INSTANCE; },
                dest + ".again.mp3", e -> { failed[0] = e; return Unit.INSTANCE; });
        assertNull(written[0]);
        assertTrue(failed[0] instanceof IOException);
    }

    private File copyOut(String asset, File to) throws IOException {
        try (InputStream in = activity.getAssets().open(asset); FileOutputStream out = new FileOutputStream(to)) {
            in.transferTo(out);
        }
        return to;
    }

    private static boolean isMp3(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return file.length() > 0 && in.read() == 0xFF && (in.read() & 0xE0) == 0xE0;
        }
    }
}
