package unnamed;

import android.util.SparseArray;

public enum EventOverride {
    NOT_SET,
    EVENT_OVERRIDE;

    // Maps wire values to cases; the table is not kept.
    static {
        SparseArray sparseArray = new SparseArray();
        sparseArray.put(0, EventOverride.NOT_SET);
        sparseArray.put(5, EventOverride.EVENT_OVERRIDE);
    }

    private EventOverride() {
    }
}
