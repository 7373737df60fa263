/*
 * Callbacks the lesson manager uses to drive the screen: highlighting and clearing keys, sounding
 * keys during playback, progress, header state and entity fades.
 */
package com.ralvaria.kolb_general.records;

import org.anddev.andengine.entity.Entity;

public interface LessonManagerDelegate {

    boolean stop(boolean backPressed);

    void setKeyLesson(LessonKey lessonKey);
    void resetKeyLesson(LessonKey lessonKey);

    void playLessonListen(LessonKey lessonKey);
    void loadLessonKit(int kitType);

    void updateProgress(float value);
    void refreshHeader(boolean isStoped);

    void stopAllFadeOut(float toThis);
    void animateEntityFade(Entity entity, boolean fadeIn);
}
