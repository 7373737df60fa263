package unnamed;

import android.content.Context;
import android.media.AudioManager;

import br.com.dalvelio.congasandbongosfree.Preferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

/**
 * The drum kit's sounds: one player for each sample of each pad sound (LessonStatus), loaded from
 * the assets' sfx/ folder. The drums have two samples, the conga one first and the bongo one
 * second, and a pad plays the one of the drums shown (the ".conga" preference); every other sound
 * has one sample.
 *
 * The first sample of a sound is kept under the LessonStatus itself, so getPlayer(status) finds
 * it (the metronome's clicks); a further sample is kept under the pair (status, index).
 */
public final class KitSounds extends SoundManager {
    public static final KitSounds instance = new KitSounds();

    /** Scales every kit and loop sound played (1 is full volume). */
    public static volatile float masterVolume = 1.0f;

    /** The application's audio manager, its settings and the activity itself, set when the main screen starts. */
    public static AudioManager activityHelper;
    public static SettingsStore preferences;
    public static WeakReference activityRef;

    /** The fade, in seconds, of stopAll. */
    private static final float STOP_FADE_SECONDS = 0.75f;

    /** The sample names of each loaded sound, in load order. */
    public final HashMap sampleNames = new HashMap();

    public static Object keyOf(LessonStatus status, int index) {
        return index == 0 ? status : new Pair(status, Integer.valueOf(index));
    }

    /**
     * Loads one player for each sample name ("congal1" plays sfx/congal1.mp3), replacing the
     * players this sound had. A sample that fails to load is left out.
     */
    public final synchronized void load(LessonStatus status, List names) {
        for (int i = 0; i < names.size(); i++) {
            loadSound(this.playersByKey, keyOf(status, i), "sfx/" + names.get(i) + ".mp3", true, false, true, null);
        }
        this.sampleNames.put(status, new ArrayList(names));
    }

    /** The player a pad of this sound plays now: the bongo sample while the bongos are shown. */
    public final AudioPlayer playerFor(LessonStatus status) {
        List names = (List) this.sampleNames.get(status);
        int index = 0;
        Context context = this.context;
        if (names != null && names.size() > 1 && context != null && !Preferences.getInstance(context).isConga()) {
            index = 1;
        }
        AudioPlayer player = (AudioPlayer) this.playersByKey.get(keyOf(status, index));
        // A player whose sound did not load (soundId -1) counts as absent, as in getPlayer.
        return player == null || ((OboePlayer) player).soundId == -1 ? null : player;
    }

    /**
     * Plays the sound at the given velocity (0 silent, 1 full), scaled by the master volume.
     * Returns false when the sound is not loaded.
     */
    public final boolean play(LessonStatus status, double velocity) {
        AudioPlayer player = playerFor(status);
        if (player == null) {
            return false;
        }
        float gain = (float) (Math.max(0.0d, Math.min(1.0d, velocity)) * masterVolume);
        player.playSoundWithParams(1.0f, gain, gain);
        return true;
    }

    /** Stops every kit sound, fading each out over 0.75 s. */
    public final void stopAll() {
        setGlobalVolume(STOP_FADE_SECONDS);
    }
}
