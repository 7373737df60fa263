/*
 * Iterates one of three sources chosen by constructor, with head recording which: 0 for zzae, 1
 * for MessageArray, anything else for ByteSequence. For zzae the cursor i is the next index to
 * read, starting at 0. For the other two, i is the last index returned, starting at -1, so hasNext
 * tests i + 1 against size. For those two, both hasNext and next call checkState on the source
 * first, and next calls hasNext before advancing and reading.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzae;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ElementIterator implements Iterator {

    // 0: zzae source, 1: MessageArray source, otherwise ByteSequence source
    public final byte head;
    public int i;
    public final Object source;

    public ElementIterator(MessageArray a) {
        this.head = 1;
        // A null MessageArray fails here; the zzae and ByteSequence constructors store their
        // source unchecked.
        Objects.requireNonNull(a);
        this.source = a;
        this.i = -1;
    }

    public ElementIterator(zzae source) {
        this.head = 0;
        this.source = source;
        this.i = 0;
    }

    public ElementIterator(ByteSequence source) {
        this.head = 2;
        this.source = source;
        this.i = -1;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.head;
        Object source = this.source;
        boolean z = false;
        switch (b) {
            case 0: {
                zzae src = (zzae) source;
                // The zzae cursor is valid while it is below src.j().
                if (this.i < src.j()) {
                    z = true;
                }
                return z;
            }

            case 1: {
                MessageArray src = (MessageArray) source;
                src.checkState();
                // e.g. with size 3, after index 2 is returned i is 2 and 2 + 1 < 3 is false, so
                // iteration ends.
                if ((this.i + 1) < src.size) {
                    z = true;
                }
                return z;
            }

            default: {
                ByteSequence src = (ByteSequence) source;
                int stable = ByteSequence.stable;
                src.checkState();
                if ((this.i + 1) < src.size) {
                    z = true;
                }
                return z;
            }
        }
    }

    @Override
    public final Object next() {
        byte b = this.head;
        Object source = this.source;
        MessageElement next = null;
        switch (b) {
            case 0: {
                zzae src = (zzae) source;
                int i = this.i;
                int j = src.j();
                int i2 = this.i;
                // Reads index i2 and then stores i2 + 1 as the cursor; past the end it throws
                // NoSuchElementException naming the index, e.g. "Out of bounds index: 5".
                if (i < j) {
                    this.i = i2 + 1;
                    return src.o(i2);
                }
                int length = String.valueOf(i2).length();
                StringBuilder sb = new StringBuilder(length + 21);
                String message = TextBuilder.appendAndBuild(sb, "Out of bounds index: ", i2);
                throw new NoSuchElementException(message);
            }

            case 1: {
                MessageArray src = (MessageArray) source;
                src.checkState();
                // When exhausted, Logger2.noSuchElement() is called and, should it return, null is
                // returned.
                if (hasNext()) {
                    this.i++;
                    next = (MessageElement) src.elements[this.i];
                } else {
                    Logger2.noSuchElement();
                }
                return next;
            }

            default: {
                ByteSequence src = (ByteSequence) source;
                int stable = ByteSequence.stable;
                src.checkState();
                if (hasNext()) {
                    this.i++;
                    // The element goes through CastChecks before it is returned.
                    CastChecks.checkCast(src.elements[this.i]);
                    return src.elements[this.i];
                } else {
                    Logger2.noSuchElement();
                }
                return null;
            }
        }
    }
}
