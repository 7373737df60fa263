/*
 * Builds a header holding a single back button in the leftmost fifth of its width. A press calls
 * the delegate's actionBack while the button's alpha is above zero. setActive sets actualContainer
 * to 4 and fades the button in; setInactive fades it out.
 */
package com.ralvaria.kolb_general.headers;

import com.ralvaria.kolb_general.AbstractMainActivityDelegate;
import com.ralvaria.kolb_general.CommonTextureRegions;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class OnlyBackContainer extends Container {

    private Sprite btBack;

    private final float buttonWidth;
    private final CommonTextureRegions textureRegions;
    private final AbstractMainActivityDelegate delegate;

    public OnlyBackContainer(float x, float y, float width, float height,
                             CommonTextureRegions textureRegions, AbstractMainActivityDelegate delegate) {
        super(x, y, width, height);
        this.delegate = delegate;
        // Same one-fifth slot width as the other headers, so the back button lines up with their
        // first slot.
        this.buttonWidth = width / 5f;
        this.textureRegions = textureRegions;

        this.setColor(1f, 1f, 1f, 0);
        generateBtBack();
    }

    /**
     * Placed in slot 0, so x is 0. A touch is ignored once the sprite's alpha has dropped to zero.
     */
    private void generateBtBack() {
        float localWidth = buttonWidth;
        (btBack = new Sprite(localWidth * 0, 0, localWidth, mHeight, textureRegions.getBtBack()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
                                         float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown() && btBack.getAlpha() > 0) {
                    delegate.actionBack();
                    return true;
                }
                return false;
            }
        }).setCullingEnabled(true);
        this.attachChild(btBack);
    }

    /**
     * Registers btBack with the scene; unregisterTouchArea removes it.
     */
    public void registerTouchArea(Scene scene) {
        register(btBack, scene);
        register(btBack, scene);
    }

    public void unregisterTouchArea(Scene scene) {
        unregister(btBack, scene);
    }

    @Override
    public void setActive(boolean alpha) {
        actualContainer = 4;

        fadeIn(btBack, alpha);
    }

    @Override
    public void setInactive(boolean alpha) {
        fadeOut(btBack, alpha);
    }

}
