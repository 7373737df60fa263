/*
 * Builds the header shown while recording. A stop button in slot 0 calls the delegate's
 * actionBack, and a record button in slot 1 calls actionRecord. Under the record button sits a
 * second sprite with the same image and no touch handler; it starts at alpha 0 and is what
 * animateRecord hands to recAnimate. setActive sets actualContainer to 2 and fades both buttons
 * in; setInactive cancels that sprite's modifiers and fades all three out.
 */
package com.ralvaria.kolb_general.headers;

import com.ralvaria.kolb_general.AbstractMainActivityDelegate;
import com.ralvaria.kolb_general.CommonTextureRegions;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class RecordContainer extends Container {

    private Sprite recordAnimation;

    private final float buttonWidth;
    private final CommonTextureRegions textureRegions;
    private final AbstractMainActivityDelegate delegate;

    private Sprite btStop;
    private Sprite btRecord;


    public RecordContainer(float x, float y, float width, float height,
                           CommonTextureRegions textureRegions, AbstractMainActivityDelegate delegate) {

        super(x, y, width, height);
        this.delegate = delegate;
        // One-fifth slot width, matching the other headers; stop uses slot 0 and record uses slot
        // 1.
        this.buttonWidth = width / 5f;
        this.textureRegions = textureRegions;

        this.setColor(1f, 1f, 1f, 0);
        generateBtStop();
        generateBtRecord();
    }

    private void generateBtStop() {
        float localWidth = buttonWidth;
        (btStop = new Sprite(localWidth * 0, 0, localWidth, mHeight, textureRegions.getBtStop()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btStop.getAlpha() > 0) {
                    delegate.actionBack();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btStop);
    }

    /**
     * Both sprites share slot 1 and the record texture. recordAnimation is attached first, so it
     * draws beneath btRecord, and it is never registered as a touch area.
     */
    private void generateBtRecord() {
        float localWidth = buttonWidth;
        (recordAnimation = new Sprite(localWidth * 1f, 0, localWidth, mHeight, textureRegions.getBtRecord())).setAlpha(0);
        (btRecord = new Sprite(localWidth * 1f, 0, localWidth, mHeight, textureRegions.getBtRecord()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btRecord.getAlpha() > 0) {
                    delegate.actionRecord();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(recordAnimation);
        this.attachChild(btRecord);
    }

    /**
     * Registers the stop and record buttons with the scene; the overlay sprite has no touch
     * handler and is left out.
     */
    public void registerTouchArea(Scene scene) {
        register(btStop, scene);
        register(btRecord, scene);
        register(btStop, scene);
    }

    public void unregisterTouchArea(Scene scene) {
        unregister(btStop, scene);
        unregister(btRecord, scene);
    }

    @Override
    public void setActive(boolean alpha) {
        actualContainer = 2;

        fadeIn(btStop, alpha);
        fadeIn(btRecord, alpha);
    }

    @Override
    public void setInactive(boolean alpha) {
        // Clearing the overlay's modifiers first stops a running recAnimate before the fade. The
        // overlay's fade is passed false rather than the caller's alpha flag.
        recordAnimation.clearEntityModifiers();

        fadeOut(btStop, alpha);
        fadeOut(btRecord, alpha);
        fadeOut(recordAnimation, false);
    }

    /**
     * Runs recAnimate on the overlay sprite; setInactive is what stops it.
     */
    public void animateRecord() {
        recAnimate(recordAnimation);
    }
}
