/*
 * Declares the callbacks for click actions, premium purchase, touch, loop playback and header
 * refresh, so callers can trigger them through the interface alone.
 */
package com.ralvaria.kolb_general;

public interface AbstractMainActivityDelegate {

    /*CLICK ACTION*/
    void actionHowToPlay();

    void actionMenu();

    void actionPause();

    void actionPlay();

    void actionResume();

    void actionNext10();

    void actionBack10();

    void actionBack();

    void actionSkipLesson();

    void actionTablaLoop();

    void actionSetupChords();

    void actionSetupGuitar();

    void actionSetupBass();

    void actionSetupDrum();

    void actionFlip();

    void actionRecord();

    void buyPremiumVersion();

    void addTouch();

    /**
     * drum is a boxed Boolean, so a caller may pass null as well as true or false.
     */
    void loadLoop(String path, Boolean drum);

    void playLoop();

    void stopLoop();

    void refreshHeader(boolean drumEnabled);

}
