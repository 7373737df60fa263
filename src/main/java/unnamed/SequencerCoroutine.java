/*
 * Coroutine body with two jobs chosen by mode. Mode 0 applies a chosen MIDI note and channel to
 * the congas MIDI screen: it stores the channel, shows the note, looks up a matching mapping to
 * describe it, and restarts the MIDI output job. Mode 1 exports the sequencer's tracks to a MIDI
 * file and posts success or failure to the UI thread. create copies the captured fields into a new
 * instance for each launch, and invoke runs that instance to completion in one step.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.File;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class SequencerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object midiListener;
    public final Object listenerEntry;
    /**
     * Holds the coroutine scope in mode 0, where create sets it, but the SequencerActivity in mode
     * 1.
     */
    public Object scope;
    public final int targetChannel;
    public final byte mode;

    /**
     * The object fields are reused per mode: in mode 0 listenerEntry is the activity and
     * midiListener the MIDI channel; in mode 1 listenerEntry is the file and midiListener the
     * export callback.
     */
    public SequencerCoroutine(CongasMidiActivity congasMidiActivity, MidiMessage midiChannel, int i, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 0;
        this.listenerEntry = congasMidiActivity;
        this.midiListener = midiChannel;
        this.targetChannel = i;
    }

    public SequencerCoroutine(SequencerActivity sequencerActivity, int i, File file, ExportCallback exportCallback, Continuation continuation) {
        super(2, continuation);
        this.mode = (byte) 1;
        this.scope = sequencerActivity;
        this.targetChannel = i;
        this.listenerEntry = file;
        this.midiListener = exportCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // Only mode 0 stores the launch receiver as scope, because it later launches a
                // child job in it; mode 1 keeps the activity in that field.
                SequencerCoroutine sequencerCoroutine = new SequencerCoroutine((CongasMidiActivity) this.listenerEntry, (MidiMessage) this.midiListener, this.targetChannel, continuation);
                sequencerCoroutine.scope = obj;
                return sequencerCoroutine;
            default:
                return new SequencerCoroutine((SequencerActivity) this.scope, this.targetChannel, (File) this.listenerEntry, (ExportCallback) this.midiListener, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ((SequencerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((SequencerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            default:
                ResultKt.throwOnFailure(obj);
                File file = (File) this.listenerEntry;
                ExportCallback exportCallback = (ExportCallback) this.midiListener;
                SequencerActivity sequencerActivity = (SequencerActivity) this.scope;
                try {
                    MainActivity mainActivity = SequencerActivity.mainActivity;
                    int i = this.targetChannel;
                    // Export runs on this coroutine's thread with the step duration, the stored
                    // int, the default BPM and the track list; any exception goes to the catch
                    // block.
                    SequenceExporter.exportMidi(sequencerActivity, sequencerActivity.getStepDuration(), i, sequencerActivity.defaultBpm, sequencerActivity.tracks, file, new ActivityCallback(sequencerActivity, exportCallback, (byte) 9));
                    sequencerActivity.runOnUiThread(new ExportResultTask(exportCallback, file, sequencerActivity, (byte) 0));
                } catch (Exception e) {
                    // Any exception during export is reported on the UI thread through the error
                    // form of ExportResultTask, and nothing is rethrown.
                    sequencerActivity.runOnUiThread(new ExportResultTask(exportCallback, sequencerActivity, e));
                }
                return unit;
            case 0:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(obj);
                CongasMidiActivity congasMidiActivity = (CongasMidiActivity) this.listenerEntry;
                MidiMessage midiChannel = (MidiMessage) this.midiListener;
                congasMidiActivity.midiScreenCallback = midiChannel;
                int i2 = this.targetChannel;
                // Shows the note number as text, with the cursor placed at its end.
                if (congasMidiActivity.editText != null) {
                    String valueOf = String.valueOf(i2);
                    EditText editText = congasMidiActivity.editText;
                    editText.setText(valueOf);
                    editText.setSelection(editText.getText().length());
                }
                TextView statusText = congasMidiActivity.query_statusText;
                if (statusText != null) {
                    boolean isChecked = congasMidiActivity.getCheckBoxAllChannels().isChecked();
                    // Finds the first mapping whose note equals the chosen note and whose channel
                    // matches, or any channel when the all-channels box is checked. Example: note
                    // 36 with channel 9 and the box clear matches only a mapping with note 36 and
                    // channel 9.
                    Iterator it = congasMidiActivity.channelEntries.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        MidiMapping entry = (MidiMapping) obj;
                        MidiNote key = entry.noteSource.get();
                        int channelNumber = midiChannel.channel;
                        if (key.note == i2 && (isChecked || key.channel == channelNumber)) {
                            break;
                        }
                    }
                    MidiMapping match = (MidiMapping) obj;
                    String str;
                    if (match != null) {
                        str = match.label;
                    } else {
                        // With no match, a fallback resource string is used as the label.
                        str = congasMidiActivity.getString(2131952597);
                    }
                    statusText.setText(congasMidiActivity.getString(2131952181, str, Integer.valueOf(i2), midiChannel.name()));
                }
                Job job = congasMidiActivity.midiOutputEngine;
                if (job != null) {
                    // The previous output job is cancelled before a new one is launched in the
                    // captured scope, so only one is kept in midiOutputEngine.
                    job.cancel(null);
                }
                congasMidiActivity.midiOutputEngine = AppUtils.launchWithDefaults(coroutineScope2, null, null, new TaskSuspendLambda(congasMidiActivity, null, (byte) 8), 3);
                return unit;
        }
    }
}
