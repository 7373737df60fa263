package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * A sequencer opened from the sequencer list (SwitchFunction2 kind 7): the preset's name ("new"
 * for a new one) and its list position. The name is the event's id, so one open per preset passes
 * the throttle window.
 */
public final class ThrottledEvent extends SourceTagBase {
    public final String name;
    public final int position;
    public final Map params;

    public ThrottledEvent(String name, int position) {
        this.name = name;
        this.position = position;
        this.params = MapsKt.mapOf(new Pair[]{new Pair("id", name), new Pair("position", position)});
    }

    @Override
    public final String sourceTag() {
        return "open_sequencer";
    }

    @Override
    public final Map extras() {
        return this.params;
    }
}
