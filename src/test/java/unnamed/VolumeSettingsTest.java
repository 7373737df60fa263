package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import ralvaria.com.kolbaudiolib.AudioDeviceLog;
import ralvaria.com.kolbaudiolib.core.OboeAudioCore;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

/**
 * A sequencer row's volume, pan and pitch (MainActivity.applyVolumeSettings, as the sequencer's rows
 * call it with the general volume) reach the device as the gain and rate its sample plays with.
 */
@RunWith(RobolectricTestRunner.class)
public class VolumeSettingsTest {
    private static final int CONGA = 9101;
    private static final int BONGO = 9102;
    private static final int BEAT = 9103;

    @Before
    public void startAudioCore() throws IOException {
        // As AudioCoreLoaderTask and GameActivity do: the core, its library, the loops' sound manager.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OboeAudioCore core = new OboeAudioCore(activity);
        new LibraryLoader((byte) 1).loadLibrary(core.activityRef.get(), "audio-core");
        core.initAudio("Congas");
        MainActivity.audioCore = core;
        LoopSounds.instance.context = activity.getApplicationContext();
        // An imported beat: a 10 s WAV file, long enough to be still playing when it is cut off.
        File beat = new File(activity.getCacheDir(), "beat.wav");
        writeSilentWav(beat, 8000 * 10);
        SoundPreloader.INSTANCE.preload(Arrays.asList(
                new Instrument(CONGA, "Conga", "sfx/congal1.mp3", null, null, null),
                new Instrument(BONGO, "Bongo", "sfx/bongol1.mp3", null, null, null),
                new Instrument(BEAT, "Beat", beat.getPath(), null, null, null)));
        AudioDeviceLog.clear();
    }

    @After
    public void stopAudioCore() {
        MainActivity.audioCore = null;
    }

    private static String apply(LoopTrack track, int generalVolume, int volume, int pan, int pitch) {
        AudioSettings settings = new AudioSettings();
        settings.setVolume(volume);
        settings.setPan(pan);
        settings.setPitch(pitch);
        AudioDeviceLog.clear();
        MainActivity.applyVolumeSettings(track, generalVolume, settings);
        return AudioDeviceLog.plays();
    }

    @Test
    public void volumePanAndPitchSetTheGainsAndRateAndATrackCutsOffThePlayersItNames() {
        // Full row volume at half the general volume: 1.0 * 0.55, centred; +12 semitones doubles the rate.
        assertEquals("sound=sfx/congal1.mp3 rate=2.0000 left=0.5500 right=0.5500\n",
                apply(new LoopTrack(CONGA, null), 45, 90, 0, 12));
        // Both at 0 still leave 0.1 * 0.1; panned hard left silences the right; -12 halves the rate.
        assertEquals("sound=sfx/bongol1.mp3 rate=0.5000 left=0.0100 right=0.0000\n",
                apply(new LoopTrack(BONGO, null), 0, 0, -100, -12));

        // A track that cuts off the beat stops it before its own sound plays.
        apply(new LoopTrack(BEAT, null), 90, 90, 0, 0);
        OboePlayer beat = (OboePlayer) LoopSounds.instance.playersById.get(BEAT);
        assertTrue(beat.isPlaying());
        assertEquals("sound=sfx/bongol1.mp3 rate=1.0000 left=1.0000 right=1.0000\n",
                apply(new LoopTrack(BONGO, Collections.singletonList(BEAT)), 90, 90, 0, 0));
        assertFalse(beat.isPlaying());
    }

    private static void writeSilentWav(File file, int frames) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + frames * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(frames * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }
}
