/*
 * Merges the fields of two zzabk sources into one visiting order, treating them as a single list
 * with the first source's fields ahead of the second's. The constructor keeps one order slot per
 * distinct field. A later equal field either takes over that slot or, when its c flag is set, is
 * added to it as an extra bit. a then walks the slots, giving lazy fields to the visitor as
 * LazyFieldValue and reading the others straight from their source.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaam;
import com.google.android.gms.internal.measurement.zzabd;
import com.google.android.gms.internal.measurement.zzabk;
import com.google.android.gms.internal.measurement.zzacb;

import java.util.Set;

public final class FieldOrder extends zzacb {
    public final zzabk first;
    public final zzabk second;
    public final int count;
    public final int[] order;

    public FieldOrder(zzabk del1, zzabk del2) {
        this.first = del1;
        this.second = del2;
        int size = first.a() + second.a();

        // A limit of 28 keeps every index inside the low 5 bits, and keeps the highest flag bit, i
        // + 4 for i = 27, at bit 31 of an int.
        boolean withinLimit = size <= 28;

        if (!withinLimit) {
            Checks2.illegalArgument("metadata size too large");
            throw null;
        }

        this.order = new int[size];

        long seenMask = 0;
        int temp = 0;

        for(int i = 0; i < size; ++i) {
            zzaam field = this.fieldAt(i);
            // A field can only equal an earlier one when its e bits add nothing new to seenMask,
            // so the linear search runs only in that case.
            long mask = field.e | seenMask;

            // only a field whose bits were all seen before can repeat an earlier one
            if (mask == seenMask) {
                int match = -1;

                for(int j = 0; j < temp; ++j) {
                    if (field.equals(this.fieldAt(this.order[j] & 31))) {
                        match = j;
                        break;
                    }
                }

                if (match != -1) {
                    // Example: a c field at index 6 that matches a slot holding 2 sets the slot to
                    // 2 | 1 << 10; a field without c just replaces the slot with 6.
                    this.order[match] = field.c ? this.order[match] | 1 << i + 4 : i;
                    continue;
                }
            }

            int nextCount = temp + 1;
            this.order[temp] = i;
            seenMask = mask;
            temp = nextCount;
        }

        this.count = temp;
    }

    /**
     * Example with first holding 2 fields: index 3 is read as second.b(1).
     */
    public final zzaam fieldAt(int index) {
        zzabk del1 = this.first;
        int piece = del1.a();

        if (index >= piece) {
            del1 = this.second;
            index -= piece;
            return del1.b(index);
        }

        return del1.b(index);
    }

    @Override
    public final void a(FieldVisitor visitor, zzabd context) {
        for(int i = 0; i < this.count; ++i) {
            int field = this.order[i];
            zzaam nextfield = this.fieldAt(field & 31);
            if (nextfield.c) {
                LazyFieldValue obj = new LazyFieldValue(this, nextfield, field);
                visitor.visitLazy(nextfield, obj, context);
            } else {
                zzabk source = this.first;
                int firstSize = source.a();
                if (field >= firstSize) {
                    source = this.second;
                    field -= firstSize;
                }

                Object objTemp = source.c(field);
                Object obj1 = nextfield.b.cast(objTemp);

                visitor.visitValue(nextfield, obj1, context);
            }
        }
    }

    @Override
    public final int b() {
        return this.count;
    }

    @Override
    public final Set c() {
        return new IndexedSet(this, (byte) 2);
    }
}
