package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PanMathTest {
    @Test
    public void aPanToOneSideSilencesTheOtherChannelAndTheCentreKeepsBoth() {
        StereoGain left = PanMath.split(0.8d, -100);
        assertEquals(0.8f, left.left, 1e-6f);
        assertEquals(0f, left.right, 1e-6f);

        StereoGain halfRight = PanMath.split(0.8d, 50);
        assertEquals(0.4f, halfRight.left, 1e-6f);
        assertEquals(0.8f, halfRight.right, 1e-6f);

        StereoGain centre = PanMath.split(0.8d, 0);
        assertEquals(0.8f, centre.left, 1e-6f);
        assertEquals(0.8f, centre.right, 1e-6f);

        // Past the knob's ends the pan holds at the end.
        assertEquals(0f, PanMath.split(0.8d, 150).left, 1e-6f);
    }
}
