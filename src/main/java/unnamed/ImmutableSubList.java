/*
 * Presents a window of size elements starting at offset in a parent list without copying; reads
 * and nested windows translate indices by offset into the parent.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdj;
import com.google.android.gms.internal.consent_sdk.zzdv;

public final class ImmutableSubList extends zzdv {
    public final transient int offset;
    public final transient int size;
    public final zzdv list;

    public ImmutableSubList(zzdv zzdvVar, int i, int i2) {
        this.list = zzdvVar;
        this.offset = i;
        this.size = i2;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzdv
    public final int f() {
        // End position in the shared storage is parent start plus offset plus size, e.g. 0 + 2 + 3
        // = 5, with g() below giving the start, 2.
        return this.list.g() + this.offset + this.size;
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzdv
    public final int g() {
        return this.list.g() + this.offset;
    }

    @Override // java.util.List
    public final Object get(int i) {
        zzdj.a(i, this.size);
        // Index i of this window is index i + offset of the parent.
        return this.list.get(i + this.offset);
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzdv
    public final Object[] i() {
        return this.list.i();
    }

    @Override // com.google.android.gms.internal.consent_sdk.zzdv, java.util.List
    public final zzdv subList(int i, int i2) {
        zzdj.c(i, i2, this.size);
        zzdv zzdvVar = this.list;
        int i3 = this.offset;
        // Nested windows are cut from the parent directly, so with offset 2, subList(1, 3) becomes
        // parent.subList(3, 5) and windows never chain.
        return zzdvVar.subList(i + i3, i2 + i3);
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }
}
