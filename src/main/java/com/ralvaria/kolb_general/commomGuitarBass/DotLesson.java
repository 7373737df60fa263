/*
 * Rectangle holding two circle sprites, with the fixed one drawn over one that grows from nothing
 * to full size. reset hides both circles and stops the growth. animate restarts from that hidden
 * state, shows both circles and scales the lower one from 0 to scale over the given duration. The
 * constructor leaves both circles hidden.
 */
package com.ralvaria.kolb_general.commomGuitarBass;

import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class DotLesson extends Rectangle {
    /**
     * Final size for both circles; 1.0 keeps the fixed circle at its natural size.
     */
    final float scale = 1.0f;
    private final Sprite circleFixed, circleAnimated;

    public DotLesson(float pX, float pY, float circleWidthHeight, float rectWidth, TextureRegion blueCircle, TextureRegion greenCircle) {
        super(pX, pY, circleWidthHeight, rectWidth);
        circleFixed = new Sprite(0, 0, circleWidthHeight, rectWidth, blueCircle);
        circleFixed.setScale(scale);
        circleAnimated = new Sprite(0, 0, circleWidthHeight, rectWidth, greenCircle);
        // The animated circle is attached first so it is drawn beneath the fixed one.
        attachChild(circleAnimated);
        attachChild(circleFixed);
        reset();
    }

    public void animate(float duration) {
        reset();
        circleFixed.setAlpha(1);
        circleAnimated.setAlpha(1);
        circleAnimated.registerEntityModifier(new ScaleModifier(duration, 0, scale));
    }

    @Override
    public void reset() {
        // Clearing modifiers stops a growth still in progress so a new animate starts from 0.
        circleAnimated.clearEntityModifiers();
        circleAnimated.setAlpha(0);
        circleFixed.setAlpha(0);
    }
}
