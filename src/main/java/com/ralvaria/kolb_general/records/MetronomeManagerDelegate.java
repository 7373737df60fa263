/*
 * Callbacks for each metronome beat, flagged when accented, and for header refresh.
 */
package com.ralvaria.kolb_general.records;

public interface MetronomeManagerDelegate {
    void playMetronome(boolean isAccent);
    void refreshHeader(boolean isStoped);
}
