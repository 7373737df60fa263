// Stand-in for the next-gen Google Mobile Ads SDK (`dramerex`, not served): the banner load
// pipeline that BannerManager.prepareBanner inlines. Ads load at once and show a plain "Ad"
// placeholder; only the members the app's code names.
package dramerex;

/** Builds one ad's component: its format (d) and request (b, c, g, h). */
public final class ik0 {
    public final Object setup;
    public final byte kind;
    public ma3 d;
    public Object b;
    public Object c;
    public Object g;
    public Object h;
    public boolean preview;
    public boolean custom;

    public ik0(Object setup, byte kind) {
        this.setup = setup;
        this.kind = kind;
    }

    public void b(boolean value) {
        this.preview = value;
    }

    public void a(boolean value) {
        this.custom = value;
    }

    public aj1 a() {
        return new aj1(this.d, this.b);
    }
}
