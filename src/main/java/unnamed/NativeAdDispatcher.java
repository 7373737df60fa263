/*
 * Adapts one of eight static methods on com.inmobi.media.vt into a one-argument function. The kind
 * byte fixed at construction picks the method, which gets the stored binder and the argument cast
 * to InMobiNative, and its result is returned.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;

public final class NativeAdDispatcher implements OneArgFunction {
    public final com.inmobi.media.vt binder;
    public final byte kind;

    public NativeAdDispatcher(com.inmobi.media.vt binder, byte kind) {
        this.kind = kind;
        this.binder = binder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 6 map to e, f, h, c, g, a and b in that order, and every other value,
        // negative bytes included, reaches d.
        switch (kind) {
            case 0:
                return com.inmobi.media.vt.e(binder, (InMobiNative) obj);
            case 1:
                return com.inmobi.media.vt.f(binder, (InMobiNative) obj);
            case 2:
                return com.inmobi.media.vt.h(binder, (InMobiNative) obj);
            case 3:
                return com.inmobi.media.vt.c(binder, (InMobiNative) obj);
            case 4:
                return com.inmobi.media.vt.g(binder, (InMobiNative) obj);
            case 5:
                return com.inmobi.media.vt.a(binder, (InMobiNative) obj);
            case 6:
                return com.inmobi.media.vt.b(binder, (InMobiNative) obj);
            default:
                return com.inmobi.media.vt.d(binder, (InMobiNative) obj);
        }
    }
}
