/*
 * Touch handler for a tap-tempo pad. Each press plays a sound, changes the pad's background, and
 * turns the time since the previous press into beats per minute. That value goes to the tempo
 * picker, the activity's bpm and the label. tapState holds the last press time between calls, with
 * 0 meaning there was no earlier press.
 */
package unnamed;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

public final class TapTempoListener implements View.OnTouchListener {
    public final SequencerActivity activity;
    public final LinearLayout padView;
    public final Ref.LongRef tapState;
    public final byte minTempo;
    public final NumberPicker tempoPicker;
    public final TextView tempoLabel;

    public TapTempoListener(SequencerActivity sequencerActivity, LinearLayout linearLayout, Ref.LongRef tapState, int minTempo, NumberPicker numberPicker, TextView textView) {
        this.activity = sequencerActivity;
        this.padView = linearLayout;
        this.tapState = tapState;
        this.minTempo = (byte) minTempo;
        this.tempoPicker = numberPicker;
        this.tempoLabel = textView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SequencerActivity sequencerActivity = this.activity;
        MainActivity mainActivity = SequencerActivity.mainActivity;
        // Action 0 is ACTION_DOWN; every other action is consumed without effect.
        if (motionEvent.getAction() == 0) {
            // A failed sound play is swallowed so the tempo still updates.
            try {
                SoundPool soundPool = sequencerActivity.soundPool;
                if (soundPool != null) {
                    soundPool.play(sequencerActivity.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            } catch (Exception unused) {
            }
            LinearLayout linearLayout = this.padView;
            linearLayout.setBackgroundResource(2131230961);
            // The pad background is changed now, and a ViewRunnable is posted to run 100 ms later.
            linearLayout.postDelayed(new ViewRunnable(linearLayout, (byte) 1), 100L);
            long now = SystemClock.elapsedRealtime();
            Ref.LongRef tapState = this.tapState;
            if (tapState.element != 0) {
                long elapsed = now - tapState.element;
                // Gaps of 80 ms or less skip the tempo math, yet the press time is still recorded
                // below.
                if (elapsed > 80) {
                    // A 500 ms gap gives 120, and 125 ms gives 480, which is stored as 400. A
                    // result under minTempo leaves the picker untouched.
                    int tempo = MathKt.roundToInt(60000.0f / elapsed);
                    byte minimum = this.minTempo;
                    NumberPicker numberPicker = this.tempoPicker;
                    if (tempo >= minimum) {
                        if (tempo > 400) {
                            if (numberPicker != null) {
                                numberPicker.setValue(400);
                            }
                        } else if (numberPicker != null) {
                            numberPicker.setValue(tempo);
                        }
                    }
                    // bpm follows the picker even when the picker was not changed, and falls back
                    // to 120 when there is no picker.
                    sequencerActivity.bpm = numberPicker != null ? numberPicker.getValue() : 120;
                    sequencerActivity.tempoOverride = null;
                    this.tempoLabel.setText(String.valueOf(sequencerActivity.bpm));
                }
            }
            tapState.element = now;
        }
        return true;
    }
}
