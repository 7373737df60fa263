/*
 * Doubly linked, insertion-ordered list of key/value entries with value-based equality, hashing
 * and printing. addEntry appends a key only when it is absent, and every iterator handed out is
 * registered weakly in iterators. equals, hashCode and toString all walk the list through such
 * iterators.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class LinkedEntryList implements Iterable {

    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;
    public LinkedEntry head;
    public LinkedEntry tail;

    /**
     * Linear scan: an equal existing key returns its value and leaves the list unchanged; a new
     * key is appended at the tail and null is returned.
     */
    public final Object addEntry(EntryKey key, EntryValue value) {
        LinkedEntry existing = this.head;

        while (existing != null) {
            if (existing.key.equals(key)) {
                return existing.value;
            }
            existing = existing.next;
        }

        LinkedEntry newEntry = new LinkedEntry(key, value);
        this.size++;
        existing = this.tail;

        // A null tail means the list is empty, so the entry becomes both head and tail.
        if (existing == null) {
            this.head = this.tail = newEntry;
        } else {
            existing.next = newEntry;
            newEntry.previous = existing;
            this.tail = newEntry;
        }

        return null;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntryList)) {
            return false;
        }

        LinkedEntryList other = (LinkedEntryList) o;
        if (this.size != other.size) {
            return false;
        }

        Iterator i1 = this.iterator();
        Iterator i2 = other.iterator();

        while (true) {
            LinkedEntryIterator n1 = (LinkedEntryIterator) i1;
            if (!n1.hasNext()) {
                break;
            }
            LinkedEntryIterator n2 = (LinkedEntryIterator) i2;
            if (!n2.hasNext()) {
                break;
            }

            Map.Entry e1 = (Map.Entry) n1.next();
            Object e2 = n2.next();

            // Entries are compared pairwise in order, so the same entries in a different order are
            // unequal.
            if (e1 == null ? e2 != null : !e1.equals(e2)) {
                return false;
            }
        }

        return !((LinkedEntryIterator) i1).hasNext() && !((LinkedEntryIterator) i2).hasNext();
    }

    public final int hashCode() {
        Iterator iter = this.iterator();
        int result = 0;

        while (true) {
            LinkedEntryIterator n = (LinkedEntryIterator) iter;
            if (!n.hasNext()) {
                break;
            }
            // Summing entry hashes makes the result independent of order; an empty list hashes to
            // 0.
            result += ((Map.Entry) n.next()).hashCode();
        }

        return result;
    }

    public final Iterator iterator() {
        LinkedEntry h = this.head;
        LinkedEntry t = this.tail;

        LinkedEntryIterator wrapper = new LinkedEntryIterator();
        wrapper.last = t;
        wrapper.current = h;

        Boolean dummy = Boolean.FALSE;
        // Weak keys let the registry drop iterators once callers stop referencing them.
        this.iterators.put(wrapper, dummy);
        return wrapper;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Iterator iter = this.iterator();

        while (true) {
            LinkedEntryIterator n = (LinkedEntryIterator) iter;
            if (!n.hasNext()) {
                break;
            }

            sb.append(((Map.Entry) n.next()).toString());

            LinkedEntryIterator check = (LinkedEntryIterator) iter;
            // The separator is added only when another entry follows, e.g. two entries print as
            // "[a, b]".
            if (check.hasNext()) {
                sb.append(", ");
            }
        }

        return sb.append("]").toString();
    }
}
