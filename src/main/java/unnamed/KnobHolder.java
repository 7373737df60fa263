/*
 * Wraps one Knob reference in a final field so it can be passed around.
 */
package unnamed;

import com.ralvaria.kolb_general.util.Knob;

public final class KnobHolder {
    public final Knob knob;

    public KnobHolder(Knob knob) {
        this.knob = knob;
    }
}
