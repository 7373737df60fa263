package unnamed;

import android.view.View;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

/**
 * A click on a row of a list or dialog; kind picks the row. Kind 3 is the instrument row of the
 * sequencer's row dialog: it plays the track's sound with the mixer settings being edited (the
 * screen's general volume applies too), as a step turned on does.
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final View view;
    public final byte kind;

    public RowClickListener(Object first, Object second, Object third, View view, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View clicked) {
        switch (kind) {
            case 3: {
                InstrumentRow track = (InstrumentRow) first;
                SequencerActivity activity = (SequencerActivity) second;
                AudioSettings settings = (AudioSettings) third;
                if (SequencerActivity.mainActivity != null) {
                    MainActivity.applyVolumeSettings(new LoopTrack(track.instrument.getId(), null), activity.defaultBpm, settings);
                }
                return;
            }
        }
    }
}
