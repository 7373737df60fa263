// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served; the app never starts
// it): only the members the app's merged classes name.
package dramerex;

/** An ad value: its kind, amount, precision code and currency. */
public final class kd {
    public final md type;
    public final long value;
    public final int precision;
    public final String currency;

    public kd(md type, long value, int precision, String currency) {
        this.type = type;
        this.value = value;
        this.precision = precision;
        this.currency = currency;
    }
}
