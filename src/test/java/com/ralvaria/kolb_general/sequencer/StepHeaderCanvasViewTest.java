package com.ralvaria.kolb_general.sequencer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StepHeaderCanvasViewTest {

    @Test
    public void drawsStepsAndMeasureLinesInTheSequencerColours() {
        Application app = RuntimeEnvironment.getApplication();
        StepHeaderCanvasView view = new StepHeaderCanvasView(app, Robolectric.buildAttributeSet().build());
        view.setCols(8);
        view.setStepsPerMeasure(4);

        // At density 1 a column is 32 px wide with 3 px either side, and the row keeps 3 px at
        // both ends: 8 * 38 + 6 by 18 + 6.
        view.measure(0, 0);
        assertEquals(310, view.getMeasuredWidth());
        assertEquals(24, view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(310, 24, Bitmap.Config.ARGB_8888);
        view.layout(0, 0, 310, 24);
        view.draw(new Canvas(bitmap));

        // Every step has its filled tick at the bottom; only a measure's first step (0, 4) has the
        // line at its left edge.
        assertEquals(0xFF2E3650, bitmap.getPixel(57, 18));
        assertEquals(0xFF8A93A8, bitmap.getPixel(155, 10));
        assertEquals(0, bitmap.getPixel(41, 10));
    }
}
