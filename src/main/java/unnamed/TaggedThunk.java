/*
 * Defers one static call until invoke runs: it keeps a target and a tag, and invoke uses the tag
 * to choose which of fifteen static functions gets the target. Tags 0–13 each have their own
 * function, and every other tag value goes to the default branch.
 */
package unnamed;

import android.location.Location;

public final class TaggedThunk implements Supplier {
    public final byte tag;
    public final Object target;

    public TaggedThunk(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        Object target = this.target;
        // Each branch casts target to the type its function expects, so a target that does not
        // match its tag fails with ClassCastException when invoke runs, not at construction.
        switch (tag) {
            case 0: return com.inmobi.media.fm0.a((com.inmobi.media.fm0) target);
            case 1: return com.inmobi.media.g2.b((com.inmobi.media.g2) target);
            case 2: return com.inmobi.media.jk0.a((com.inmobi.media.jk0) target);
            case 3: return com.inmobi.media.jq.a((com.inmobi.media.jq) target);
            case 4: return com.inmobi.media.k30.a((Location) target);
            case 5: return com.inmobi.media.lo.d((com.inmobi.media.lo) target);
            case 6: return com.inmobi.media.p6.e((com.inmobi.media.p6) target);
            case 7: return com.inmobi.media.r2.a((com.inmobi.media.r2) target);
            case 8: return com.inmobi.media.r7.a((com.inmobi.media.r7) target);
            case 9: return com.inmobi.media.sc0.a((com.inmobi.media.gn) target);
            case 10: return com.inmobi.media.sv.a((com.inmobi.media.sv) target);
            case 11: return com.inmobi.media.tu.a((com.inmobi.media.tu) target);
            case 12: return com.inmobi.media.ue.a((com.inmobi.media.ue) target);
            case 13: return com.inmobi.media.wt.a((com.inmobi.media.wt) target);
            default: return com.inmobi.media.y4.a((com.inmobi.media.y4) target);
        }
    }
}
