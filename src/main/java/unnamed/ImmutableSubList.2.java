/*
 * Presents the parent's elements from offset through offset + length - 1 as a list of its own,
 * reading them through the parent. get and subList check the given indices against length, then
 * shift them by offset before asking the parent, and size reports length.
 */
package unnamed;

import com.google.android.gms.internal.location.zzer;
import com.google.android.gms.internal.location.zzex;

public final class ImmutableSubList extends zzex {
    public final zzex parent;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(zzex parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] f() {
        return this.parent.f();
    }

    @Override
    public final int g() {
        return this.parent.g() + this.offset;
    }

    @Override
    public final Object get(int index) {
        zzer.a(index, this.length);
        // Index 2 with offset 5 reads the parent's element 7.
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int h() {
        return this.parent.g() + this.offset + this.length;
    }

    @Override
    public final boolean j() {
        return true;
    }

    @Override
    public final zzex subList(int fromIndex, int toIndex) {
        zzer.b(fromIndex, toIndex, this.length);
        zzex parent = this.parent;
        int offset = this.offset;
        // The new range is taken straight from the parent with shifted bounds, so range 1 to 3 at
        // offset 5 becomes 6 to 8 of the parent rather than a view built on this view.
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
