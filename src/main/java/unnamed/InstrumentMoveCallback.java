package unnamed;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Moves a sequencer row while it is dragged: from and to are positions among the visible tracks,
 * so the track moves to the place of the visible track it is dropped on, keeping its steps and
 * mixer. The instrument column has already moved the row, so only the grid is redrawn.
 */
public final class InstrumentMoveCallback implements Function2 {
    public final SequencerActivity activity;
    public final byte kind;

    public InstrumentMoveCallback(SequencerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fromPosition, Object toPosition) {
        int from = (Integer) fromPosition;
        int to = (Integer) toPosition;
        ArrayList<InstrumentRow> active = activity.getActiveTracks();
        ArrayList<InstrumentRow> tracks = activity.tracks;
        if (from < 0 || to < 0 || from >= active.size() || to >= active.size() || from == to) {
            return Unit.INSTANCE;
        }
        InstrumentRow moved = active.get(from);
        int target = tracks.indexOf(active.get(to));
        tracks.remove(moved);
        tracks.add(target, moved);
        activity.instrumentAdapter.notifyItemMoved(from, to);
        activity.refreshGrid(true);
        return Unit.INSTANCE;
    }
}
