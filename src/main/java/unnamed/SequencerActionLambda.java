/*
 * Callback for a sequencer screen with three behaviours chosen by caseIndex, each working on the
 * SequencerActivity captured at construction. Case 0 flips the enabled flag of an active track.
 * Case 1 opens a configuration dialog for that track's mixer settings. Any other value stores a
 * new sequence name and launches a FragmentLaunchTask. Every branch returns Unit.
 */
package unnamed;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.dalvelio.congasandbongosfree.R;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.util.Knob;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlinx.coroutines.GlobalScope;

public final class SequencerActionLambda implements Function1 {
    public final byte caseIndex;
    public final SequencerActivity activity;

    public SequencerActionLambda(SequencerActivity activity, byte caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        byte mode = this.caseIndex;
        Unit result = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                // value must be a non-null Integer indexing getActiveTracks(); a null throws while
                // unboxing.
                int trackIndex = (Integer) value;
                SequencerActivity owner = this.activity;
                ((InstrumentRow) owner.getActiveTracks().get(trackIndex)).enabled = !((InstrumentRow) owner.getActiveTracks().get(trackIndex)).enabled;
                break;
            }
            case 1: {
                int rawIndex = (Integer) value;
                SequencerActivity owner = this.activity;
                ArrayList<InstrumentRow> list = owner.tracks;
                // Finds the same row object in the full tracks list through indexOf. The active
                // row must be in tracks, or indexOf gives -1 and get throws.
                InstrumentRow track = list.get(list.indexOf(owner.getActiveTracks().get(rawIndex)));
                AudioSettings settings = track.mixer;
                
                // Theme 0 means the dialog uses the context's default dialog theme.
                Dialog dialog = new Dialog(owner, 0);
                // This must be called before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_row_config);
                Instrument instrument = track.instrument;
                
                // Views lookup
                TextView topTitle = dialog.findViewById(R.id.text_voice_title);
                ImageButton btnPlay = dialog.findViewById(R.id.button_play);
                ImageButton btnSolo = dialog.findViewById(R.id.button_solo);
                Knob knobVol = dialog.findViewById(R.id.knob_volume);
                Knob knobPan = dialog.findViewById(R.id.knob_pan);
                Knob knobPitch = dialog.findViewById(R.id.knob_pitch);
                TextView lblVol = dialog.findViewById(R.id.text_volume);
                TextView lblPan = dialog.findViewById(R.id.text_pan);
                TextView lblPitch = dialog.findViewById(R.id.text_pitch);
                
                // The knob takes volume × 0.2 rounded, so volume 25 gives 5, while the label shows
                // volume plus 10.
                if (knobVol != null) knobVol.setState(MathKt.roundToInt(settings.getVolume() * 0.2F));
                if (lblVol != null) lblVol.setText(String.valueOf(settings.getVolume() + 10));
                // Pan is scaled by 0.1, rounded and shifted by 10. For example, pan -50 gives
                // state 5 and pan 100 gives 20, so negative pans map to non-negative states.
                if (knobPan != null) knobPan.setState(MathKt.roundToInt(settings.getPan() * 0.01F * 10.0F) + 10);
                if (lblPan != null) lblPan.setText(SequencerActivity.formatPan(settings.getPan()));
                // Pitch is shifted by 12, so the range -12 to 12 maps to knob states 0 to 24.
                if (knobPitch != null) knobPitch.setState(settings.getPitch() + 12);
                if (lblPitch != null) lblPitch.setText("PITCH: " + settings.getPitch());
                
                // Each listener writes back into the same settings object and gets its paired
                // label; the pan listener is also given the activity.
                if (knobVol != null) knobVol.setOnStateChanged(new ValueChangeListener(settings, lblVol, (byte) 0));
                if (knobPan != null) knobPan.setOnStateChanged(new ValueChangeListener(settings, lblPan, owner));
                if (knobPitch != null) knobPitch.setOnStateChanged(new ValueChangeListener(settings, lblPitch, (byte) 2));
                
                LinearLayout lytInstrument = dialog.findViewById(R.id.lyt_instrument);
                TextView btnRename = dialog.findViewById(R.id.button_rename);
                
                if (topTitle != null) topTitle.setText(instrument.getDisplayName());
                if (btnRename != null) btnRename.setText(instrument.getDisplayName());
                
                if (lytInstrument != null) {
                    // The click listener gets the track, the activity, the settings and the layout
                    // itself.
                    lytInstrument.setOnClickListener(new RowClickListener(track, owner, settings, lytInstrument, (byte) 3));
                }
                if (btnPlay != null) {
                    btnPlay.setOnClickListener(new DialogButtonListener(dialog, (byte) 3));
                }
                if (btnSolo != null) {
                    // The solo button's listener gets all three knobs and labels plus the
                    // activity.
                    btnSolo.setOnClickListener(new MixerClickListener(settings, knobVol, lblVol, knobPan, lblPan, owner, knobPitch, lblPitch));
                }
                
                // The dialog is shown through showDialogSafely with the owning activity, not by
                // calling dialog.show() directly.
                ViewUtils2.showDialogSafely(dialog, owner);
                break;
            }
            default: {
                String newName = (String) value;
                SequencerActivity owner = this.activity;
                // The new name is set on the activity before the launch starts.
                owner.sequenceName = newName;
                SequencerTask onRewarded = new SequencerTask(owner, (byte) 5);
                SequencerTask onCanceled = new SequencerTask(owner, (byte) 6);
                // Launched on GlobalScope with SequencerTask modes 5 and 6 as the reward and
                // cancel tasks.
                AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null, new FragmentLaunchTask(owner, "REWARD_ON_SAVE_SEQUENCER", onRewarded, onCanceled, null), 3);
                break;
            }
        }
        return result;
    }
}
