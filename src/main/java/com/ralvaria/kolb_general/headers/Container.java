/*
 * Base rectangle for header panels, giving subclasses shared helpers for touch-area registration
 * that skips null, for alpha fades, and for scale animations built from entity modifiers. The
 * static actualContainer holds one of the CONTAINER_* codes to record which panel kind is current,
 * and LessonContainer sets it when activated. setActive and setInactive do nothing here and are
 * overridden to show or hide a panel's parts. fadeIn and fadeOut clear an entity's modifiers
 * first, so a new fade replaces any running animation instead of combining with it.
 */
package com.ralvaria.kolb_general.headers;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;

public class Container extends Rectangle {

    public static final int CONTAINER_NORMAL = 0;
    public static final int CONTAINER_SONG = 1;
    public static final int CONTAINER_RECORD = 2;
    public static final int CONTAINER_LESSON = 3;
    public static final int CONTAINER_ONLY_BACK = 4;
    /**
     * Static, so it is shared by every container instance.
     */
    public static int actualContainer;
    /**
     * Fade length in seconds for fadeIn and fadeOut.
     */
    final float duration;

    public Container(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
        duration = 0.5f;
    }

    public void register(Sprite sprite, Scene scene) {
        if (sprite != null)
            scene.registerTouchArea(sprite);
    }

    public void unregister(Sprite sprite, Scene scene) {
        if (sprite != null)
            scene.unregisterTouchArea(sprite);
    }

    public void fadeIn(Entity entity, boolean animation) {
        if (entity != null) {
            // Removing earlier modifiers stops an unfinished opposite fade from overriding this
            // one.
            entity.clearEntityModifiers();
            if (animation)
                entity.registerEntityModifier(new AlphaModifier(duration, 0.0f, 1.0f));
            else
                entity.setAlpha(1);
        }
    }

    public void fadeOut(Entity entity, boolean animation) {
        if (entity != null) {
            entity.clearEntityModifiers();
            if (animation)
                entity.registerEntityModifier(new AlphaModifier(duration, 1.0f, 0.0f));
            else
                entity.setAlpha(0);
        }
    }

    /**
     * Pulse that loops until cleared: each 1.1 s pass scales from 1 to 2.2 while alpha drops from
     * 1 to 0.1, then restarts.
     */
    public void recAnimate(Sprite record) {
        record.clearEntityModifiers();
        ScaleModifier animRecordScale = new ScaleModifier(1.1f, 1, 2.2f);
        AlphaModifier animRecordAlpha = new AlphaModifier(1.1f, 1, 0.1f);
        ParallelEntityModifier animRecord = new ParallelEntityModifier(animRecordScale, animRecordAlpha);
        record.registerEntityModifier(new LoopEntityModifier(animRecord));
    }

    /**
     * One-shot bump from 1 to 1.4 and back, 1/3 s in all; existing modifiers are not cleared, so
     * it runs alongside them.
     */
    public void animationScale(Sprite sprite) {

        float duration = 1 / 6f;

        ScaleModifier scaleUp = new ScaleModifier(duration, 1, 1.4f);
        ScaleModifier scaleDown = new ScaleModifier(duration, 1.4f, 1);

        SequenceEntityModifier animRecord = new SequenceEntityModifier(scaleUp, scaleDown);

        sprite.registerEntityModifier(animRecord);
    }

    /**
     * Endless pulse in which each half lasts duration, so duration 0.5 gives a 1 s cycle peaking
     * at maxScale.
     */
    public void setLoopAnimationScale(Entity entity, float duration, float maxScale) {
        ScaleModifier scaleUp = new ScaleModifier(duration, 1, maxScale);
        ScaleModifier scaleDown = new ScaleModifier(duration, maxScale, 1);

        SequenceEntityModifier sequenceModifier = new SequenceEntityModifier(scaleUp, scaleDown);
        entity.registerEntityModifier(new LoopEntityModifier(sequenceModifier));
    }

    /**
     * Removes every modifier on the entity, fades included, and restores scale 1; a null entity
     * throws and the catch ignores it.
     */
    public void stopAnimationScale(Entity entity) {
        try {
            entity.clearEntityModifiers();
            entity.setScale(1);
        } catch (Exception ignored) {
        }
    }

    /**
     * No-op in the base class.
     */
    public void setActive(boolean animation) {

    }

    public void setInactive(boolean animation) {

    }
}
