/*
 * Converts an integer slider value into a volume, pan or pitch setting on an AudioSettings target.
 * If a label is present it shows the result. The target is updated even when the label is null.
 */
package unnamed;

import android.widget.TextView;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import kotlin.math.MathKt;

public final class ValueChangeListener implements IntValueListener {
    public final byte mode;
    public final AudioSettings target;
    public final TextView label;

    /**
     * This constructor always uses mode 1, the pan mapping.
     */
    public ValueChangeListener(AudioSettings target, TextView label, SequencerActivity activity) {
        mode = 1;
        this.target = target;
        this.label = label;
    }

    // Mode 0 sets the volume, mode 1 the pan, any other mode the pitch.
    @Override
    public final void onValueChanged(int i) {
        byte mode = this.mode;
        TextView label = this.label;
        AudioSettings target = this.target;
        switch (mode) {
            case 0:
                {
                    MainActivity mainActivity = SequencerActivity.mainActivity;
                    // Each step is worth 5, so i = 4 sets volume 20.
                    int volume = MathKt.roundToInt(i) * 5;
                    target.setVolume(volume);
                    if (label != null) {
                        // The label shows the volume plus 10, so i = 4 sets 20 but displays 30.
                        volume += 10;
                        label.setText("" + volume);
                    }
                    return;
                }
            case 1:
                {
                    MainActivity mainActivity = SequencerActivity.mainActivity;
                    // Centred at 10 with steps of 10: i = 10 gives 0, i = 0 gives -100 and i = 13
                    // gives 30.
                    int pan = MathKt.roundToInt((i - 10) * 10.0F);
                    target.setPan(pan);
                    if (label != null) {
                        label.setText(SequencerActivity.formatPan(pan));
                    }
                    return;
                }
            default:
                {
                    MainActivity mainActivity = SequencerActivity.mainActivity;
                    // Centred at 12: i = 12 gives pitch 0 and i = 0 gives -12.
                    int pitch = i - 12;
                    target.setPitch(pitch);
                    if (label != null) {
                        label.setText("PITCH: " + pitch);
                    }
                    return;
                }
        }
    }

    public ValueChangeListener(AudioSettings target, TextView label, byte mode) {
        this.mode = mode;
        this.target = target;
        this.label = label;
    }
}
