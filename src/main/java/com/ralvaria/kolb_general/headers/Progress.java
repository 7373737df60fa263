/*
 * Draws a horizontal progress bar: a gray rectangle with a child indicator rectangle at its left
 * edge. The indicator's width tracks a fraction of the bar's width. setPercent either sets that
 * width at once or grows it in steps driven by a repeating 0.01-second timer.
 */
package com.ralvaria.kolb_general.headers;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Rectangle;

public class Progress extends Rectangle {

    public Rectangle indicator;

    public Progress(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.setColor(0.34117647058823528f, 0.34117647058823528f, 0.34117647058823528f);
        generateIndicator();
    }

    private void generateIndicator() {
        (indicator = new Rectangle(0, 0, 0, mHeight)).setColor(0.28235294117647058f, 0.7058823529411765f,
                0.972549019607843f);
        this.attachChild(indicator);
    }

    /**
     * percent is a fraction of the full width: with a width of 200, 0.5 targets 100. Zero sets the
     * width to 0 at once, even when anim is true.
     */
    public void setPercent(float percent, boolean anim) {
        if (percent == 0) {
            indicator.setWidth(0f);
        } else {
            float realWidth = percent * mWidth;
            if (anim) {
                float pos = indicator.getWidth();
                // The step is one tenth of the gap and is captured once. From 0 to 100, each tick
                // adds 10, and ten ticks reach the target. A step of 1 or less is replaced by 1,
                // so the last tick can pass realWidth slightly.
                float difference = (realWidth - pos) / 10f;
                // Drops any earlier animation so two timers never grow the indicator at the same
                // time.
                indicator.clearUpdateHandlers();
                indicator.registerUpdateHandler(new TimerHandler(0.01f, t -> {
                    if (difference > 1) {
                        indicator.setWidth(indicator.getWidth() + difference);
                    } else {
                        indicator.setWidth(indicator.getWidth() + 1);
                    }
                    // reset re-arms the timer for another tick. Once the width is at or past the
                    // target, the handler unregisters. If the target is below the current width,
                    // the first tick adds 1 and stops.
                    if (indicator.getWidth() < realWidth) {
                        t.reset();
                    } else {
                        indicator.unregisterUpdateHandler(t);
                    }
                }));
            } else {
                indicator.setWidth(realWidth);
            }
        }
    }
}
