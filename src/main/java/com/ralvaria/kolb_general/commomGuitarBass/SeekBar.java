/*
 * Horizontal slider made of a background sprite with the indicator attached as its child. The
 * background ignores touches, so only the indicator reacts. A drag moves the indicator so that its
 * centre follows the finger between min and max. That centre is turned into a fraction from 0 to 1
 * of the track and passed to the listener. indicatorOn0 jumps back to the left end and reports 0.
 */
package com.ralvaria.kolb_general.commomGuitarBass;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SeekBar {
    private final Sprite background;
    private final Sprite indicator;
    private final float indicatorSize;
    private final float min;
    private final float max;
    private float percent = 0;
    private SeekBarListener seekBarListener;

    public SeekBar(float pX, float pY, float backWidth, float backHeight, float indicatorSize, TextureRegion back, TextureRegion indicador) {
        this.indicatorSize = indicatorSize;
        // min and max bound the indicator centre; with backWidth 200 and indicatorSize 20 they are
        // 10 and 190.
        min = indicatorSize / 2;
        max = backWidth - min;

        background = new Sprite(pX, pY, backWidth, backHeight, back) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                return false;
            }
        };

        // The y value centres the indicator vertically: backHeight/2 - indicatorSize/2.
        indicator = new Sprite(0, backHeight / 2 + 0 - min, indicatorSize, indicatorSize, indicador) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (!indicator.isVisible()) return false;
                // Accepting ACTION_DOWN claims the gesture so the following moves reach this
                // sprite.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
                    return true;
                else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
                    // Uses the touch x in background coordinates, clamped to [min, max], so the
                    // position is the indicator centre in background coordinates.
                    final float touchX = indicator.getX() + pTouchAreaLocalX;
                    if (touchX > max)
                        setIndicadorPos(max);
                    else
                        setIndicadorPos(Math.max(touchX, min));
                    return true;
                }
                // Release and other actions are not handled and leave the position as it was.
                return false;
            }
        };
        background.attachChild(indicator);
    }

    private void setIndicadorPos(float pos) {
        try {
            // The position is the centre, so half the size is subtracted to get the left edge.
            indicator.setPosition(pos - (indicatorSize / 2), indicator.getY());
            // Maps the centre onto 0..1; with min 10 and max 190, a centre of 100 gives
            // (100-10)/180 = 0.5.
            percent = (pos - min) / (max - min);

            // With no listener set, this call throws and the catch swallows it after position and
            // percent are updated.
            seekBarListener.percentChange(percent);
        } catch (Exception ignored) {
        }
    }

    public Sprite getSprite() {
        return background;
    }

    public Sprite getIndicator() {
        return indicator;
    }

    public void setSeekBarListener(SeekBarListener seekBarListener) {
        this.seekBarListener = seekBarListener;
    }

    public void indicatorOn0() {
        percent = 0;
        // x 0 puts the centre at min, matching percent 0.
        indicator.setPosition(0, indicator.getY());
        // Unlike setIndicadorPos this is not wrapped in try, so a listener must be set before
        // calling it.
        seekBarListener.percentChange(percent);
    }

    public interface SeekBarListener {
        void percentChange(float percent);
    }
}
