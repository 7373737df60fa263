/*
 * Plugs into the base lesson manager with hooks that do nearly nothing: translating is empty,
 * loading the kit only logs, and lesson numbers pass through unchanged.
 */
package br.com.dalvelio.congasandbongosfree;

import android.util.Log;

import com.ralvaria.kolb_general.records.AstractLessonManager;

public class LessonManager extends AstractLessonManager {
    public LessonManager(int lesson) {
        super(lesson);
    }

    @Override
    protected void translateLesson() {}

    @Override
    protected void loadLessonKit() {
        Log.e("xxx", "loadLessonKit: hx311");
    }

    @Override
    public int adjustLesson(int lesson) {
        return lesson;
    }
}
