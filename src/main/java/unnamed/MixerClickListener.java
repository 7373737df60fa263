package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.util.Knob;

import kotlin.math.MathKt;

/**
 * The sequencer row dialog's reset button: the row's mixer goes back to its defaults (volume 90,
 * pan centre, pitch 0) and the three knobs and labels show them, as the dialog showed them on
 * opening.
 */
public final class MixerClickListener implements View.OnClickListener {
    public final AudioSettings settings;
    public final Knob volumeKnob;
    public final TextView volumeLabel;
    public final Knob panKnob;
    public final TextView panLabel;
    public final SequencerActivity activity;
    public final Knob pitchKnob;
    public final TextView pitchLabel;

    public MixerClickListener(AudioSettings settings, Knob volumeKnob, TextView volumeLabel, Knob panKnob, TextView panLabel,
                              SequencerActivity activity, Knob pitchKnob, TextView pitchLabel) {
        this.settings = settings;
        this.volumeKnob = volumeKnob;
        this.volumeLabel = volumeLabel;
        this.panKnob = panKnob;
        this.panLabel = panLabel;
        this.activity = activity;
        this.pitchKnob = pitchKnob;
        this.pitchLabel = pitchLabel;
    }

    @Override
    public final void onClick(View view) {
        AudioSettings settings = this.settings;
        settings.reset();
        if (volumeKnob != null) volumeKnob.setState(MathKt.roundToInt(settings.getVolume() * 0.2F));
        if (volumeLabel != null) volumeLabel.setText(String.valueOf(settings.getVolume() + 10));
        if (panKnob != null) panKnob.setState(MathKt.roundToInt(settings.getPan() * 0.01F * 10.0F) + 10);
        if (panLabel != null) panLabel.setText(SequencerActivity.formatPan(settings.getPan()));
        if (pitchKnob != null) pitchKnob.setState(settings.getPitch() + 12);
        if (pitchLabel != null) pitchLabel.setText("PITCH: " + settings.getPitch());
    }
}
