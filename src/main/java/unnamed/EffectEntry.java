package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * An active sound effect: its type, its parameters in the order they were restored, and the value
 * of each parameter.
 */
public final class EffectEntry {
    public final DspType type;
    public final List paramList;
    public final LinkedHashMap params;

    public EffectEntry(DspType type, List paramList, LinkedHashMap params) {
        this.type = type;
        this.paramList = paramList;
        this.params = params;
    }
}
