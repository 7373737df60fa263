/*
 * Plays a metronome as a chain of one-shot Timer tasks: start reads the tempo and plays the first
 * beat, and each beat schedules the next until stop clears isPlaying and cancels the timer.
 */
package com.ralvaria.kolb_general.records;

import android.app.Activity;

import com.ralvaria.kolb_general.CommonPreferences;

import java.util.Timer;
import java.util.TimerTask;

public class MetronomeManager {
    public boolean isPlaying = false;

    int actualBeat;
    long duration;
    Timer timer;
    MetronomeManagerDelegate mDelegate;
    public static MetronomeManager instance;

    /**
     * Lazily creates the shared instance on first call.
     */
    public static MetronomeManager getInstance() {
        if (instance == null) {
            instance = new MetronomeManager();
        }
        return instance;
    }

    private void play(Activity activity) {
        // Beat 1 is accented; with 4 beats per bar the count runs 1, 2, 3, 4, 1, so every fourth
        // beat is accented.
        mDelegate.playMetronome(actualBeat == 1);

        actualBeat++;
        if (actualBeat > CommonPreferences.getInstance(activity).getMetronomeBeats()) {
            actualBeat = 1;
        }

        // The first beat runs on the caller's thread and later ones on the Timer's thread.
        scheduleLoop(activity);
    }

    public void start(Activity activity, MetronomeManagerDelegate delegate) {
        try {
            mDelegate = delegate;

            isPlaying = true;
            mDelegate.refreshHeader(true);

            actualBeat = 1;
            int actualBpm = CommonPreferences.getInstance(activity).getMetronomeBpm();
            // Beat interval in milliseconds by integer division: 120 bpm gives 500, 90 gives 666.
            duration = 60000 / actualBpm;
            play(activity);
        } catch (Exception ignored) {}
    }

    public void stop() {
        try {
            isPlaying = false;
            resetTimer();

            mDelegate.refreshHeader(true);
        } catch (Exception ignored) {}
    }

    private synchronized void resetTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } catch (Exception ignored) {}
    }

    private synchronized void scheduleLoop(Activity activity) {
        // Checked here so a beat that runs after stop schedules nothing more.
        if (!isPlaying) {
            return;
        }
        // Ticks share one Timer for their delayed runs, so stop must cancel it to end the chain.
        if (timer == null) {
            timer = new Timer();
        }

        timer.schedule(new TimerTask() {
            public void run() {
                play(activity);
            }
        }, duration);
    }
}
