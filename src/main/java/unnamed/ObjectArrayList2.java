/*
 * An array-backed list of objects: array holds the elements in slots 0 to size-1 and may have
 * spare capacity past size. Each mutator calls ensureIsMutable first and bumps modCount, and
 * growth takes its new length from IdGenerator2.grownCapacity applied to the current length. Index
 * errors are formatted as "Index:..., Size:..." and passed to ErrorReporter.indexOutOfBounds.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzqr;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList2 extends AbstractArrayList implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty instance built over the zero-length EMPTY_ARRAY, with false passed to the
     * superclass.
     */
    public static final ObjectArrayList2 EMPTY_LIST = new ObjectArrayList2(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList2(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            String strI = MessageFormatter.formatIndex(i, this.size, "Index:", ", Size:");
            ErrorReporter.indexOutOfBounds(strI);
        }
    }

    @Override // unnamed.AbstractArrayList, java.util.AbstractList, java.util.List
    public final void add(int i, Object obj) {
        ensureIsMutable();
        // Unlike get and set, insertion accepts index equal to size, which appends.
        if (i >= 0 && i <= this.size) {
            int i2 = i + 1;
            Object[] objArr = this.array;
            int length = objArr.length;
            int i3 = this.size;
            if (i3 < length) {
                // With spare room the tail from i shifts right by one in place; for example size 3
                // in capacity 5, add(1, x) moves slots 1 and 2 to 2 and 3.
                System.arraycopy(objArr, i, objArr, i2, i3 - i);
            } else {
                // When full, a larger array receives the head before i and the tail after a
                // one-slot gap at i, so each element is copied only once.
                Object[] objArr2 = new Object[IdGenerator2.grownCapacity(length, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, objArr2, 0, i);
                System.arraycopy(this.array, i, objArr2, i2, this.size - i);
                this.array = objArr2;
            }
            this.array[i] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        String strI = MessageFormatter.formatIndex(i, this.size, "Index:", ", Size:");
        ErrorReporter.indexOutOfBounds(strI);
    }

    @Override // unnamed.AbstractArrayList, java.util.AbstractList, java.util.List
    public final Object get(int i) {
        checkIndex(i);
        return this.array[i];
    }

    @Override
    public final zzqr n(int i) {
        // The requested capacity must be at least size, so i of 0 only occurs for an empty list
        // and reuses EMPTY_ARRAY instead of allocating; the copy keeps the same size and passes
        // true to the superclass.
        if (i < this.size) {
            ArgumentErrors.raise();
            return null;
        }
        Object[] objArrCopyOf = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i);
        return new ObjectArrayList2(objArrCopyOf, this.size, true);
    }

    @Override // unnamed.AbstractArrayList, java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; otherwise the elements after i move left by
        // one.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override // unnamed.AbstractArrayList, java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        ensureIsMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override // unnamed.AbstractArrayList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.size;
    }

    @Override // unnamed.AbstractArrayList, java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean add(Object obj) {
        ensureIsMutable();
        int i = this.size;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            this.array = Arrays.copyOf(objArr, IdGenerator2.grownCapacity(objArr.length, 3, 2, 1, 10));
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        this.modCount++;
        return true;
    }
}
