/*
 * Lesson header panel with a stop button in the left fifth, an optional how-to-play button across
 * the other four fifths, and a Progress bar. All positions derive from buttonWidth, a fifth of the
 * panel width. Each button forwards an ACTION_DOWN to the delegate only while its alpha is above
 * 0. This means a faded-out panel ignores taps even if its touch areas stay registered. setActive
 * marks the lesson panel as current, fades every part in and puts the progress back to 0.
 * setInactive fades the same parts out. The touch-area methods register or unregister both buttons
 * with a scene and skip the how-to-play button when it was never created.
 */
package com.ralvaria.kolb_general.headers;

import com.ralvaria.kolb_general.AbstractMainActivityDelegate;
import com.ralvaria.kolb_general.CommonTextureRegions;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class LessonContainer extends Container {

    private Sprite btStop, btHowToPlay;
    private final AbstractMainActivityDelegate delegate;
    private final float buttonWidth;
    private Progress progress;
    private final CommonTextureRegions textureRegions;

    public LessonContainer(float pX, float pY, float pWidth, float pHeight,
                           CommonTextureRegions textureRegions,
                           AbstractMainActivityDelegate delegate, Boolean hasHowToPlay) {
        super(pX, pY, pWidth, pHeight);
        this.delegate = delegate;
        buttonWidth = pWidth / 5;
        this.textureRegions = textureRegions;

        // A zero-alpha background leaves only the children visible.
        setColor(1, 1, 1, 0);
        generateProgress(hasHowToPlay);
        generateBtStop();
        // hasHowToPlay is unboxed here, so a null argument throws.
        if (hasHowToPlay)
            generateBtHowToPlay();
    }

    private void generateProgress(Boolean hasHowToPlay) {

        // Padding is buttonWidth * 0.28125; with width 640, buttonWidth is 128 and padding is 36,
        // so the bar starts at x 164 and is 512 - 72 = 440 wide, inset within the four right-hand
        // columns.
        float padding = buttonWidth * 0.0703125f * 4;
        float progressX = buttonWidth + (padding);
        // The bar's vertical fraction of the panel height depends on whether the how-to-play
        // button is present.
        float progressY = mHeight * (hasHowToPlay ? 0.83984375f : 0.47265625f);
        float widthProgress = (buttonWidth * 4) - (2 * padding);
        float heightProgress = mHeight * 0.0546875f;
        progress = new Progress(progressX, progressY, widthProgress, heightProgress);
        progress.setCullingEnabled(true);
        attachChild(progress);
    }

    public void updateProgress(float v) {
        progress.setPercent(v, true);
    }

    private void generateBtStop() {
        btStop = new Sprite(buttonWidth * 0, 0, buttonWidth, mHeight, textureRegions.getBtStop()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The alpha check keeps a faded-out button from acting on touches.
                if (pSceneTouchEvent.isActionDown() && btStop.getAlpha() > 0) {
                    delegate.actionBack();
                    return true;
                }
                return false;
            }
        };
        btStop.setCullingEnabled(true);
        attachChild(btStop);
    }

    private void generateBtHowToPlay() {
        btHowToPlay = new Sprite(buttonWidth * 1, 0, buttonWidth * 4, mHeight, textureRegions.getBtHowToPlay()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btHowToPlay.getAlpha() > 0) {
                    delegate.actionHowToPlay();
                    return true;
                }
                return false;
            }
        };
        btHowToPlay.setCullingEnabled(true);
        attachChild(btHowToPlay);
    }

    public void registerTouchArea(Scene scene) {
        register(btStop, scene);
        register(btHowToPlay, scene);
    }

    public void unregisterTouchArea(Scene scene) {
        unregister(btStop, scene);
        unregister(btHowToPlay, scene);
    }

    @Override
    public void setActive(boolean animation) {
        // Updates the shared static so other code can tell the lesson panel is current.
        Container.actualContainer = Container.CONTAINER_LESSON;
        fadeIn(btStop, animation);
        // btHowToPlay may be null; fadeIn skips it then.
        fadeIn(btHowToPlay, animation);
        fadeIn(progress, animation);
        // The bar's indicator is faded as its own entity, separately from the bar.
        fadeIn(progress.indicator, animation);
        // Each activation restarts the bar at 0.
        progress.setPercent(0, false);
    }

    @Override
    public void setInactive(boolean animation) {
        fadeOut(btStop, animation);
        fadeOut(btHowToPlay, animation);
        fadeOut(progress, animation);
        fadeOut(progress.indicator, animation);
    }
}
