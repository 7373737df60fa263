/*
 * Packs several one-argument callbacks into one class. The kind byte fixed at construction picks
 * which static method receives the stored target and the call argument, each cast to the types
 * that method takes.
 */
package unnamed;

import org.json.JSONObject;

public final class DispatchFunction2 implements ObjectFunction {
    public final Object target;
    public final byte kind;

    public DispatchFunction2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        // Kinds 0 to 8 have their own cases. Any other value, including negative bytes, takes the
        // default branch, which requires the argument to be a Throwable. A target or argument of
        // the wrong type fails with ClassCastException at the cast.
        switch (b) {
            case 0:
                return com.inmobi.media.pe.a((com.inmobi.media.pe) obj2, (JSONObject) obj);
            case 1:
                return com.inmobi.media.pq.a((com.inmobi.media.qq) obj2, (com.inmobi.media.c1) obj);
            case 2:
                return com.inmobi.media.re0.a((com.inmobi.media.re0) obj2, (com.inmobi.media.b8) obj);
            case 3:
                return com.inmobi.media.rw.a((com.inmobi.media.ix) obj2, (Short) obj);
            case 4:
                return com.inmobi.media.s40.a((JSONObject) obj2, (String) obj);
            case 5:
                return com.inmobi.media.sp.a((com.inmobi.media.sp) obj2, (com.inmobi.media.b8) obj);
            case 6:
                return com.inmobi.media.te.a((com.inmobi.media.te) obj2, (String) obj);
            case 7:
                return com.inmobi.media.th.a((com.inmobi.media.wz) obj2, (com.inmobi.media.d70) obj);
            case 8:
                return com.inmobi.media.ue.a((com.inmobi.media.ue) obj2, (JSONObject) obj);
            default:
                return com.inmobi.media.wy.a((com.inmobi.media.wy) obj2, (Throwable) obj);
        }
    }
}
