/*
 * Map from String keys to sorted groups of values, stored in one object array plus an offset
 * table. Entries sit at the front of the array, followed by each key's run of values in key order.
 * Each entry's value is a RangeEntrySet or OrderedRangeEntrySet built from this map and the
 * entry's index, whose start() and end() bound that run. The two-map constructors merge two such
 * maps in ascending key order, merge the runs of shared keys with a comparator, and then close the
 * gap that shared keys leave. The one-byte constructor builds an empty map.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SortedArrayMap extends AbstractMap {
    public static final SortKeySelector ENTRY_ORDER_A;
    public static final SortKeySelector ENTRY_ORDER_B;
    public static final SortedMapSupport EMPTY_FACTORY;
    /**
     * Selects the entry-set type: 0 uses RangeEntrySet, 1 EntryArraySet and 2
     * OrderedRangeEntrySet. addOffsets treats every kind other than 0 as ordered.
     */
    public final byte kind;
    /**
     * Entry objects fill indices 0 to count-1, and the value runs follow from index count onward.
     * The array can be longer than the used part, leaving stale slots at the end.
     */
    public final Object[] values;
    /**
     * offsets[0] is the entry count and also where the value area starts; entry i's values span
     * offsets[i] up to offsets[i+1]. Example: offsets {2,4,5} means two entries, with values at 2
     * and 3 for entry 0 and at 4 for entry 1.
     */
    public final int[] offsets;
    public final AbstractSet entries;
    /**
     * Null until the first hashCode call, then reused.
     */
    public Integer cachedHashCode;
    public String cachedString;

    static {
        ENTRY_ORDER_A = new SortKeySelector((byte) 25);
        ENTRY_ORDER_B = new SortKeySelector((byte) 27);
        EMPTY_FACTORY = new SortedMapSupport((byte) 0);
    }

    /**
     * Builds an empty map of the given kind: no entries, a zero-length value array and offsets
     * {0}. entryAt then returns null for every index, so merging with this map just copies the
     * other one.
     */
    public SortedArrayMap(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                List entries = Collections.emptyList();
                this.entries = new EntryArraySet(this);
                this.cachedHashCode = null;
                this.cachedString = null;
                Iterator<?> it = entries.iterator();
                if (it.hasNext()) {
                    throw MessageFormatter.unexpectedElement(it);
                }

                int totalCount = entries.size();
                Object[] tempValues = new Object[totalCount];
                Iterator<?> it2 = entries.iterator();
                if (it2.hasNext()) {
                    throw MessageFormatter.unexpectedElement(it2);
                }
                int[] finalOffsets = new int[1];
                finalOffsets[0] = 0;
                // With zero elements the trim test fails, so the zero-length array is kept as it
                // is.
                this.values = totalCount > 16 && totalCount * 9 > 0 ? Arrays.copyOf(tempValues, 0) : tempValues;
                this.offsets = finalOffsets;
                return;
            }
            case 2: {
                java.util.List entries = Collections.emptyList();
                this.entries = new OrderedRangeEntrySet(this, -1);
                this.cachedHashCode = null;
                this.cachedString = null;
                java.util.Iterator it = entries.iterator();
                if (!it.hasNext()) {
                    int totalSize = entries.size();
                    Object[] array = new Object[totalSize];
                    java.util.Iterator it2 = entries.iterator();
                    if (it2.hasNext()) {
                        throw MessageFormatter.unexpectedElement(it2);
                    }
                    int[] offsetArray = new int[1];
                    Object[] valuesArray;
                    if (isOversizedArray(totalSize, 0)) {
                        valuesArray = Arrays.copyOf(array, 0);
                    } else {
                        valuesArray = array;
                    }
                    this.values = valuesArray;
                    this.offsets = offsetArray;
                    return;
                }
                throw MessageFormatter.unexpectedElement(it);
            }
            default: {
                java.util.List entries = Collections.emptyList();
                this.entries = new RangeEntrySet(this, -1);
                this.cachedHashCode = null;
                this.cachedString = null;
                java.util.Iterator it = entries.iterator();
                if (!it.hasNext()) {
                    int totalSize = entries.size();
                    Object[] array = new Object[totalSize];
                    java.util.Iterator it2 = entries.iterator();
                    if (it2.hasNext()) {
                        throw MessageFormatter.unexpectedElement(it2);
                    }
                    int[] offsetArray = new int[1];
                    Object[] valuesArray;
                    if (isOversized(totalSize, 0)) {
                        valuesArray = Arrays.copyOf(array, 0);
                    } else {
                        valuesArray = array;
                    }
                    this.values = valuesArray;
                    this.offsets = offsetArray;
                    return;
                }
                throw MessageFormatter.unexpectedElement(it);
            }
        }
    }

    /**
     * True when the array is longer than 16 slots and less than 90 percent used, meaning it is
     * worth trimming. Example: length 20 with 17 used gives 180 > 170, so trim; with 18 used, 180
     * > 180 fails and the array is kept. Arrays of 16 slots or fewer are never trimmed.
     */
    public static boolean isOversized(int size, int inserted) {
        return size > 16 && size * 9 > inserted * 10;
    }


    /**
     * The same 90 percent test, used by the constructors that build ordered maps.
     */
    public static boolean isOversizedArray(int length, int currentLength) {
        return length > 16 && length * 9 > currentLength * 10;
    }

    /**
     * Merges two maps whose entries are in ascending String key order and whose values are
     * RangeEntrySet ranges, each sorted by the comparator held in zzadf.b. The result is kind 0.
     */
    public SortedArrayMap(SortedArrayMap first, SortedArrayMap second) {
        this.kind = 0;
        this.entries = new RangeEntrySet(this, -1);
        this.cachedHashCode = null;
        this.cachedString = null;

        // The largest possible number of distinct keys, reached when the maps share no key.
        int combinedCount = first.size() + second.size();
        // offsets[size] is the end of a map's last run, which counts its entries plus its values.
        // The sum therefore fits every entry and every value even when no key is shared.
        int valuesLength = first.offsets[first.size()] + second.offsets[second.size()];
        int[] temposOffsets = new int[combinedCount + 1];
        Object[] tempValues = new Object[valuesLength];
        // The count is provisional here; it drops by the number of shared keys after the loop.
        temposOffsets[0] = combinedCount;
        // Entries are written to the front of the array, merged values start after the last possible entry slot.
        int valueIndex = combinedCount;
        int offsetIndex = 0;
        int firstIndex = 0;
        int secondIndex = 0;
        Map.Entry e1 = first.entryAt(0);
        Map.Entry e2 = second.entryAt(0);
        // Two-pointer merge over both entry lists; entryAt returns null past the end, which is how
        // each side signals it is used up.
        while (e1 != null || e2 != null) {
            int targetIndex = offsetIndex + 1;
            // A side that is used up compares as larger, so the other side's remaining entries are
            // taken in turn.
            int cmp = e1 == null ? 1 : e2 == null ? -1 : ((String) e1.getKey()).compareTo((String) e2.getKey());
            if (cmp == 0) {
                firstIndex++;
                secondIndex++;
                String name = (String) e1.getKey();
                // For a shared key one entry is written, and its range is built on this map at the
                // new index.
                RangeEntrySet list = new RangeEntrySet(this, offsetIndex);
                tempValues[offsetIndex] = new AbstractMap.SimpleImmutableEntry(name, list);
                RangeEntrySet firstList = (RangeEntrySet) e1.getValue();
                RangeEntrySet secondList = (RangeEntrySet) e2.getValue();
                int pos1 = 0;
                int pos2 = 0;
                while (true) {
                    int firstSize = firstList.end();
                    SortedArrayMap values1 = firstList.map;
                    if (pos1 < firstSize - firstList.start() || pos2 < secondList.end() - secondList.start()) {
                        // When one run is used up, the other run supplies the value. On a tie the
                        // second map's value is written and both positions advance, so a value in
                        // both runs appears once. Duplicates inside one run are kept.
                        int comparator = (pos1 == firstList.end() - firstList.start()) ? 1 : (pos2 == secondList.end() - secondList.start()) ? -1 : zzadf.b.compare(values1.values[firstList.start() + pos1], secondList.map.values[secondList.start() + pos2]);
                        Object value;
                        if (comparator < 0) {
                            value = values1.values[firstList.start() + pos1];
                            pos1++;
                        } else {
                            value = secondList.map.values[secondList.start() + pos2];
                            pos2++;
                            if (comparator == 0) {
                                pos1++;
                            }
                        }
                        tempValues[valueIndex] = value;
                        valueIndex++;
                    } else {
                        // The end of the merged run closes this entry's range and is where the
                        // next entry's values begin.
                        temposOffsets[targetIndex] = valueIndex;
                        e1 = first.entryAt(firstIndex);
                        e2 = second.entryAt(secondIndex);
                        offsetIndex = targetIndex;
                        break;
                    }
                }
                continue;
            }
            // A key found in only one map has its run copied unchanged by addOffsets.
            if (cmp < 0) {
                firstIndex++;
                valueIndex = addOffsets(e1, offsetIndex, valueIndex, tempValues, temposOffsets);
                e1 = first.entryAt(firstIndex);
            } else {
                secondIndex++;
                valueIndex = addOffsets(e2, offsetIndex, valueIndex, tempValues, temposOffsets);
                e2 = second.entryAt(secondIndex);
            }
            offsetIndex = targetIndex;
        }
        Object[] finalValues;
        // offsetShift is the number of shared keys, which equals the number of unused entry slots
        // between the entries and the value area. Example: first {a:[1,3], b:[2]} and second
        // {a:[3,4], c:[5]} give combinedCount 4, runs 1,3,4 | 2 | 5 at indices 4 to 8 and offsets
        // {4,7,8,9}. One shared key shifts the offsets to {3,6,7,8} and moves the values to
        // indices 3 to 7.
        int offsetShift = combinedCount - offsetIndex;
        if (offsetShift != 0) {
            for (int i = 0; i <= offsetIndex; i++) {
                temposOffsets[i] -= offsetShift;
            }
            int offsetsEnd = temposOffsets[offsetIndex];
            // A new array of exact size is allocated only if the temporary one would be under 90
            // percent used. Otherwise values shift down inside the same array, which
            // System.arraycopy handles for overlapping ranges.
            if (isOversized(tempValues.length, offsetsEnd)) {
                finalValues = new Object[offsetsEnd];
                // Only the entries are copied here; the arraycopy below moves the value area in
                // both cases.
                System.arraycopy(tempValues, 0, finalValues, 0, offsetIndex);
            } else {
                finalValues = tempValues;
            }
            System.arraycopy(tempValues, combinedCount, finalValues, offsetIndex, offsetsEnd - offsetIndex);
        } else {
            finalValues = tempValues;
        }
        this.values = finalValues;
        // The used length of offsets is the entry count plus one; when the array is not trimmed,
        // the trailing slots stay.
        int finalOffsets = temposOffsets[0] + 1;
        this.offsets = isOversized(temposOffsets.length, finalOffsets) ? Arrays.copyOf(temposOffsets, finalOffsets) : temposOffsets;
    }

    /**
     * The same merge as the kind-0 constructor, but it expects OrderedRangeEntrySet ranges and
     * compares values with ValueOrdering.COMPARATOR. The result is always kind 2.
     */
    public SortedArrayMap(SortedArrayMap first, SortedArrayMap second, byte kind) {
        this.kind = 2;
        this.entries = new OrderedRangeEntrySet(this, -1);
        this.cachedHashCode = null;
        this.cachedString = null;
        int combinedCount = first.size() + second.size();
        int valuesLength = first.offsets[first.size()] + second.offsets[second.size()];
        int targetIndex1 = combinedCount + 1;
        Object[] initappValues = new Object[valuesLength];
        int[] offsets = new int[targetIndex1];
        offsets[0] = combinedCount;
        Map.Entry entry1 = first.entryAt(0);
        Map.Entry entry2 = second.entryAt(0);
        int offsetIndex = 0;
        int valueIndex = combinedCount;
        int firstIndex = 0;
        int secondIndex = 0;
        while (entry1 != null || entry2 != null) {
            int targetIndex = offsetIndex + 1;
            int comparisonResult = entry1 == null ? 1 : (entry2 == null) ? -1 :
                    ((String) entry1.getKey()).compareTo((String) entry2.getKey());
            if (comparisonResult == 0) {
                firstIndex++;
                secondIndex++;
                String key = (String) entry1.getKey();
                OrderedRangeEntrySet map = new OrderedRangeEntrySet(this, offsetIndex);
                initappValues[offsetIndex] = new AbstractMap.SimpleImmutableEntry(key, map);
                OrderedRangeEntrySet firstList = (OrderedRangeEntrySet) entry1.getValue();
                OrderedRangeEntrySet secondList = (OrderedRangeEntrySet) entry2.getValue();
                int offset1 = 0;
                int offset2 = 0;
                while (true) {
                    int sizeDiff = firstList.end();
                    SortedArrayMap elementList = firstList.map;
                    if (offset1 < sizeDiff - firstList.start() || offset2 < secondList.end() - secondList.start()) {
                        // Ties behave as in the kind-0 merge: the second map's value is written
                        // once and both positions advance.
                        int diff = (offset1 == firstList.end() - firstList.start()) ? 1 : (offset2 == secondList.end() - secondList.start()) ? -1 : ValueOrdering.COMPARATOR.compare(elementList.values[firstList.start() + offset1], secondList.map.values[secondList.start() + offset2]);
                        Object offsetValue;
                        if (diff < 0) {
                            offsetValue = elementList.values[firstList.start() + offset1];
                            offset1++;
                        } else {
                            offsetValue = secondList.map.values[secondList.start() + offset2];
                            offset2++;
                            if (diff == 0) {
                                offset1++;
                            }
                        }
                        initappValues[valueIndex] = offsetValue;
                        valueIndex++;
                    } else {
                        offsets[targetIndex] = valueIndex;
                        entry1 = first.entryAt(firstIndex);
                        entry2 = second.entryAt(secondIndex);
                        break;
                    }
                }
            } else if (comparisonResult < 0) {
                firstIndex++;
                valueIndex = addOffsets(entry1, offsetIndex, valueIndex, initappValues, offsets);
                entry1 = first.entryAt(firstIndex);
            } else {
                secondIndex++;
                valueIndex = addOffsets(entry2, offsetIndex, valueIndex, initappValues, offsets);
                entry2 = second.entryAt(secondIndex);
            }
            offsetIndex = targetIndex;
        }
        // i is the provisional count; offsetDiff is the number of shared keys, and the gap is
        // closed as in the kind-0 constructor.
        int i = offsets[0];
        int offsetDiff = i - offsetIndex;
        Object[] values2 = initappValues;
        if (offsetDiff != 0) {
            for (int k = 0; k <= offsetIndex; k++) {
                offsets[k] = offsets[k] - offsetDiff;
            }
            int size = offsets[offsetIndex];
            if (isOversizedArray(initappValues.length, size)) {
                values2 = new Object[size];
                System.arraycopy(initappValues, 0, values2, 0, offsetIndex);
            }
            // This runs whether or not a new array was made, shifting values down inside
            // initappValues when none was made.
            System.arraycopy(initappValues, i, values2, offsetIndex, size - offsetIndex);
        }
        this.values = values2;
        int i2 = offsets[0] + 1;
        this.offsets = isOversizedArray(offsets.length, i2) ? Arrays.copyOf(offsets, i2) : offsets;
    }

    // Copies the entry's values to the value area, stores a new entry at offsetIndex and records the end offset.
    public final int addOffsets(Map.Entry entry, int offsetIndex, int valueIndex, Object[] targetValues, int[] targetOffsets) {
        // Returns the new end of the value area, which the caller uses as its next write position.
        // The cast follows this map's kind, so the source entry's value must be a RangeEntrySet
        // for kind 0 and an OrderedRangeEntrySet otherwise, or a ClassCastException results.
        switch (this.kind) {
            case 0: {
                RangeEntrySet set = (RangeEntrySet) entry.getValue();
                int offset = set.end() - set.start();
                System.arraycopy(set.map.values, set.start(), targetValues, valueIndex, offset);
                String key = (String) entry.getKey();
                // The new range is built on this map at offsetIndex, so it reads from the merged
                // arrays rather than from the source map.
                targetValues[offsetIndex] = new AbstractMap.SimpleImmutableEntry(key, new RangeEntrySet(this, offsetIndex));
                int end = valueIndex + offset;
                // This closes the run; offsets[offsetIndex], its start, was written by the
                // previous entry or is the first count slot.
                targetOffsets[offsetIndex + 1] = end;
                return end;
            }
            default: {
                OrderedRangeEntrySet rangeSet = (OrderedRangeEntrySet) entry.getValue();
                int offset1 = rangeSet.end() - rangeSet.start();
                System.arraycopy(rangeSet.map.values, rangeSet.start(), targetValues, valueIndex, offset1);
                String key1 = (String) entry.getKey();
                targetValues[offsetIndex] = new AbstractMap.SimpleImmutableEntry(key1, new OrderedRangeEntrySet(this, offsetIndex));
                int end1 = valueIndex + offset1;
                targetOffsets[offsetIndex + 1] = end1;
                return end1;
            }
        }
    }


    /**
     * Returns the entry while index is below the entry count in offsets[0], else null; both
     * branches behave the same. A negative index throws ArrayIndexOutOfBoundsException.
     */
    public final Map.Entry entryAt(int index) {
        switch (this.kind) {
            case 0:
                if (index < this.offsets[0]) {
                    return (Map.Entry) this.values[index];
                }
                return null;

            default:
                if (index < this.offsets[0]) {
                    return (Map.Entry) this.values[index];
                }
                return null;
        }
    }

    @Override
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                return (RangeEntrySet) this.entries;
            case 1:
                return (EntryArraySet) this.entries;
            default:
                return (OrderedRangeEntrySet) this.entries;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // AbstractMap computes the value once and the result is cached; it goes stale if
                // the arrays are changed after construction.
                if (this.cachedHashCode == null) {
                    this.cachedHashCode = super.hashCode();
                }
                return this.cachedHashCode;
            case 1:
                if (this.cachedHashCode == null) {
                    this.cachedHashCode = super.hashCode();
                }
                return this.cachedHashCode;
            default:
                if (this.cachedHashCode == null) {
                    this.cachedHashCode = super.hashCode();
                }
                return this.cachedHashCode;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // The same lazy caching as hashCode, applied to AbstractMap's string form.
                if (this.cachedString == null) {
                    this.cachedString = super.toString();
                }
                return this.cachedString;
            case 1:
                if (this.cachedString == null) {
                    this.cachedString = super.toString();
                }
                return this.cachedString;
            default:
                if (this.cachedString == null) {
                    this.cachedString = super.toString();
                }
                return this.cachedString;
        }
    }
}
