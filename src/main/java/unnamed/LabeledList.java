/*
 * Pairs a name with a list of values, both stored as given without copying.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabeledList {

    public static final int EMPTY_FLAG = 0;
    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public final String name;
    public final List values;

    public LabeledList(String name, List values) {
        this.name = name;
        this.values = values;
    }
}
