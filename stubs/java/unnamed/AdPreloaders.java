// Stand-in for the next-gen Google Mobile Ads SDK's preloaders (not served here).
package unnamed;

public final class AdPreloaders {
    public static final AdPreloader appOpen = new AdPreloader();

    private AdPreloaders() {
    }
}
