package unnamed;

/** The paywall's look for one paywall type: title, accent colour and picture. */
public final class PaywallTheme {
    public final int titleRes;
    public final int color;
    public final int imageRes;

    public PaywallTheme(int titleRes, int color, int imageRes) {
        this.titleRes = titleRes;
        this.color = color;
        this.imageRes = imageRes;
    }
}
