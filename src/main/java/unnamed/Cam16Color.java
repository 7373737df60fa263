/*
 * Converts between packed ARGB colors and CAM16 appearance values: hue in degrees, chroma,
 * lightness J, a J* value and two coordinates derived from M*. fromInt runs a color forward
 * through ResultUtils' linearization and matrices, adaptation, compression and the correlate
 * formulas. fromJch fills the same fields from J, C and h alone, and toInt reverses the chain to
 * XYZ for Rgb.fromXyz. Both factories use ViewingConditions.DEFAULT while toInt takes conditions
 * as an argument, so round trips assume DEFAULT is passed back.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    public final float chroma;
    /**
     * Both factories store b* = M*·sin(h) here, with M* = ln(1 + 0.0228·flRoot·C)·43.86.
     */
    public final float blueYellow;
    public final float hue;
    /**
     * Receives a* = M*·cos(h), the partner of blueYellow.
     */
    public final float greenRed;
    public final float lightness;

    /**
     * Both factories store J* = 1.7·J/(1 + 0.007·J) here; J = 50 gives 85/1.35 ≈ 62.96.
     */
    public final float brightness;


    public Cam16Color(
            float hue, float chroma, float lightness, float brightness, float greenRed, float blueYellow) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.greenRed = greenRed;
        this.blueYellow = blueYellow;
    }

    /**
     * Only the red, green and blue channels are read; the alpha byte plays no part in the result.
     */
    public static Cam16Color fromInt(int argb) {
        ViewingConditions k = ViewingConditions.DEFAULT;
        float redL = ResultUtils.linearize(Color.red(argb));
        float greenL = ResultUtils.linearize(Color.green(argb));
        float blueL = ResultUtils.linearize(Color.blue(argb));
        float toX = ResultUtils.RGB_TO_XYZ[0][0] * redL
                + ResultUtils.RGB_TO_XYZ[0][1] * greenL
                + ResultUtils.RGB_TO_XYZ[0][2] * blueL;
        float toY = ResultUtils.RGB_TO_XYZ[1][0] * redL
                + ResultUtils.RGB_TO_XYZ[1][1] * greenL
                + ResultUtils.RGB_TO_XYZ[1][2] * blueL;
        float toZ = ResultUtils.RGB_TO_XYZ[2][0] * redL
                + ResultUtils.RGB_TO_XYZ[2][1] * greenL
                + ResultUtils.RGB_TO_XYZ[2][2] * blueL;
        float r = ResultUtils.XYZ_TO_CONE[0][0] * toX
                + ResultUtils.XYZ_TO_CONE[0][1] * toY
                + ResultUtils.XYZ_TO_CONE[0][2] * toZ;
        float g = ResultUtils.XYZ_TO_CONE[1][0] * toX
                + ResultUtils.XYZ_TO_CONE[1][1] * toY
                + ResultUtils.XYZ_TO_CONE[1][2] * toZ;
        float b = ResultUtils.XYZ_TO_CONE[2][0] * toX
                + ResultUtils.XYZ_TO_CONE[2][1] * toY
                + ResultUtils.XYZ_TO_CONE[2][2] * toZ;

        float rD = k.rgbD[0] * r;
        float gD = k.rgbD[1] * g;
        float bD = k.rgbD[2] * b;

        // Compression works on the magnitude and the signum below restores the sign, since pow on
        // a negative base with exponent 0.42 would give NaN.
        float rAF = (float) Math.pow(k.fl * Math.abs(rD) / 100.0, 0.42);
        float gAF = (float) Math.pow(k.fl * Math.abs(gD) / 100.0, 0.42);
        float bAF = (float) Math.pow(k.fl * Math.abs(bD) / 100.0, 0.42);
        // Each response becomes 400·x/(x + 27.13), below 400 in magnitude; x = 27.13 gives exactly
        // 200.
        float rA = (Math.signum(rD) * 400.0f * rAF) / (rAF + 27.13f);
        float gA = (Math.signum(gD) * 400.0f * gAF) / (gAF + 27.13f);
        float bA = (Math.signum(bD) * 400.0f * bAF) / (bAF + 27.13f);

        // For a grey input rA = gA = bA, so a = (11 − 12 + 1)·rA/11 = 0 and b_ = (1 + 1 − 2)·rA/9
        // = 0, which makes t and the chroma c below 0 as well.
        float a = (float) (gA * -12.0 + rA * 11.0 + (double) bA) / 11.0f;
        float b_ = (float) (rA + gA - bA * 2.0) / 9.0f;

        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float atan2 = (float) Math.atan2(b_, a);
        float atanDegrees = atan2 * 180.0f / (float) Math.PI;
        // atan2 yields −180 to 180 degrees, so negatives wrap up by 360 (−30 becomes 330) and the
        // result stays in [0, 360).
        float hue =
                atanDegrees < 0
                        ? atanDegrees + 360.0f
                        : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * (float) Math.PI / 180.0f;
        float ac = p2 * k.nbb;
        // J = 100·(A/aw)^(c·z): an achromatic response equal to aw gives J = 100, a zero response
        // gives 0.
        float j = 100.0f * (float) Math.pow(ac / k.aw, k.c * k.z);
        float huePrime = (hue < 20.14) ? hue + 360 : hue;
        float eHue = (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8) * 0.25f;
        float p1 =
                5e4f / 13f * eHue * k.nc * k.ncb;
        float t = p1 * (float) Math.sqrt(a * a + b_ * b_) / (u + 0.305f);
        float c = (float) Math.pow(1.64 - Math.pow(0.29, k.n), 0.73) * (float) Math.pow(t, 0.9) * (float) Math.sqrt(j / 100.0);

        float jstar = 1.7f * j / (0.007f * j + 1.0f);
        // 43.85965 is 1/0.0228, so M* = ln(1 + 0.0228·M)/0.0228 with M taken as flRoot·c.
        float mstar = (float) Math.log(k.flRoot * c * 0.0228f + 1.0f) * 43.85965f;
        float astar = mstar * (float) Math.cos(hueRadians);
        float bstar = mstar * (float) Math.sin(hueRadians);

        return new Cam16Color(hue, c, j, jstar, astar, bstar);
    }

    /**
     * Derives only J*, M*, a* and b* from the given values with DEFAULT's flRoot, matching
     * fromInt's formulas for the same J, C and h without going through cone space.
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        ViewingConditions k = ViewingConditions.DEFAULT;
        float c = k.c;
        float m = (float) Math.log(k.flRoot * chroma * 0.0228 + 1.0) * 43.85965f;
        float hueRadians = hue * (float) Math.PI / 180.0f;
        float astar = m * (float) Math.cos(hueRadians);
        float bstar = m * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar);
    }

    /**
     * Recovers t from C and J, the achromatic response from J, the opponent pair through gamma,
     * then the three compressed responses, undoes compression and adaptation and maps cones to
     * XYZ.
     */
    public final int toInt(ViewingConditions k) {
        // Chroma or lightness of 0 forces the ratio to 0, which also avoids dividing by sqrt(0);
        // alpha, gamma, a and b then become 0 and the color is achromatic.
        float j = (!(chroma == 0f || lightness == 0f)) ? (chroma / (float) Math.sqrt((double) lightness / 100.0))
                : 0f;

        float alpha = (float) Math.pow(j / Math.pow(1.64 - Math.pow(0.29, k.n), 0.73), 1.0 / 0.9);
        float hueRadians = hue * (float) Math.PI / 180.0f;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
        float ac = k.aw * (float) Math.pow(lightness / 100.0, 1.0 / k.c / k.z);
        float p1 = eHue * (50000.0f / 13.0f) * k.nc * k.ncb;
        float p2 = ac / k.nbb;

        // With alpha 0 gamma is 0 and all three responses equal 460·p2/1403.
        float gamma = 23f * (p2 + 0.305f) * alpha / (23f * p1 + 11f * alpha * (float) Math.cos(hueRadians) + 108f * alpha * (float) Math.sin(hueRadians));
        float a = gamma * (float) Math.cos(hueRadians);
        float b = gamma * (float) Math.sin(hueRadians);
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        // max(0, …) clamps the base when |rA| exceeds 400, where the fraction turns negative and
        // pow would return NaN.
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / k.fl) * (float) Math.pow(rCBase, 1.0 / 0.42);
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / k.fl) * (float) Math.pow(gCBase, 1.0 / 0.42);
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / k.fl) * (float) Math.pow(bCBase, 1.0 / 0.42);

        float rF = rC / k.rgbD[0];
        float gF = gC / k.rgbD[1];
        float bF = bC / k.rgbD[2];
        float x = ResultUtils.CONE_TO_XYZ[0][0] * rF
                + ResultUtils.CONE_TO_XYZ[0][1] * gF
                + ResultUtils.CONE_TO_XYZ[0][2] * bF;
        float y = ResultUtils.CONE_TO_XYZ[1][0] * rF
                + ResultUtils.CONE_TO_XYZ[1][1] * gF
                + ResultUtils.CONE_TO_XYZ[1][2] * bF;
        float z = ResultUtils.CONE_TO_XYZ[2][0] * rF
                + ResultUtils.CONE_TO_XYZ[2][1] * gF
                + ResultUtils.CONE_TO_XYZ[2][2] * bF;

        return Rgb.fromXyz(x, y, z);
    }
}
