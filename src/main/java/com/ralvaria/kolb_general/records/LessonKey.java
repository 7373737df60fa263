/*
 * Holds one key of a lesson step: a drum pad or string number, a fret that stays 0 when built with
 * one argument, and a duration in milliseconds set for each step. isEqual compares pad or string
 * and fret only and ignores duration, which is how taps are matched to highlighted keys.
 */
package com.ralvaria.kolb_general.records;

public class LessonKey {

    private int drumOrString;
    private int fret=0;
    private int duration=0;

    public LessonKey(int drumOrString) {
        this.drumOrString = drumOrString;
    }

    public LessonKey(int drumOrString, int fret) {
        this.drumOrString = drumOrString;
        this.fret=fret;
    }

    public int getDrumOrString() {
        return drumOrString;
    }

    public void setDrumOrString(int drumOrString) {
        this.drumOrString = drumOrString;
    }

    public int getFret() {
        return fret;
    }

    public void setFret(int fret) {
        this.fret = fret;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public LessonKey(int drumOrString, int fret, int duration) {
        this.drumOrString = drumOrString;
        this.fret = fret;
        this.duration = duration;
    }

    public boolean isEqual(LessonKey k) {
        return drumOrString == k.getDrumOrString() && fret == k.getFret();
    }
}
