/*
 * Sorts strings against a reference list in one of two ways. Mode 0 orders them by their position
 * in the list. Any other mode puts listed strings before unlisted ones and sorts each group
 * alphabetically.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    public final byte mode;
    public final List order;

    public ListOrderComparator(List order, byte mode) {
        this.mode = mode;
        // Both branches store the same list, so the mode only changes how compare works.
        switch(mode) {
            case 1: {
                this.order = order;
                return;
            }
            default: {
                this.order = order;
            }
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        switch(this.mode) {
            case 0: {
                List list = this.order;
                // Entries missing from the list sort after all listed ones.
                int firstIndex = list.indexOf((String)first);
                // For example, with the list [b, a], a maps to 1 and b to 0, while every absent
                // string maps to MAX_VALUE, so two absent strings compare equal. indexOf uses the
                // first match, and a non-String argument throws ClassCastException.
                Integer firstPosition = firstIndex >= 0 ? firstIndex : Integer.MAX_VALUE;
                int secondIndex = list.indexOf((String)second);
                Integer secondPosition = secondIndex >= 0 ? secondIndex : Integer.MAX_VALUE;
                return firstPosition.compareTo(secondPosition);
            }
            default: {
                String firstName = (String)first;
                String secondName = (String)second;
                List list = this.order;
                // For example, with the list [z], z sorts before a because listed strings come
                // first, and a sorts before c by natural String order.
                if(list.contains(firstName)) {
                    return list.contains(secondName) ? firstName.compareTo(secondName) : -1;
                }
                return list.contains(secondName) ? 1 : firstName.compareTo(secondName);
            }
        }
    }
}
