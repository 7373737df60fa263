/*
 * Merges extras into the map that od0.Y returns for the owner. When that map's d() is false, it is
 * first replaced through od0.Z with its f() result.
 */
package unnamed;

import dramerex.z11$a;

import java.util.Map;

public final class MapAppender extends z11$a {

    public MapAppender(dramerex.z11 od0Parent) {
        super(od0Parent);
    }

    public final void putAllExtras(Map addedExtras) {
        this.d$4();

        dramerex.od0 owner = (dramerex.od0)this.b;
        if (!dramerex.od0.Y(owner).d()) {
            dramerex.od0.Z(owner, dramerex.od0.Y(owner).f());
        }

        dramerex.od0.Y(owner).putAll(addedExtras);
    }
}
