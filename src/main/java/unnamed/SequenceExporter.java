package unnamed;

import br.com.dalvelio.congasandbongosfree.Preferences;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Writes the sequencer's grid as a Standard MIDI File (format 0, one track), one pass of the
 * pattern as the sequencer plays it: the steps before the two trailing columns, every enabled row
 * whose step is on. A step is a sixteenth (120 ticks at 480 per quarter) and the tempo is set so
 * that it lasts the sequencer's step length. A pad's row plays the note MIDI out sends for that pad
 * in the current drums (MidiMapping); any other row plays its own note (Instrument.defaultNote).
 */
public final class SequenceExporter {
    private static final int TICKS_PER_QUARTER = 480;
    private static final int TICKS_PER_STEP = TICKS_PER_QUARTER / 4;
    private static final int NOTE_TICKS = TICKS_PER_STEP / 2;

    private SequenceExporter() {
    }

    /**
     * @param stepMs the length of one step in milliseconds
     * @param channel the MIDI channel the notes go on, 0..15
     * @param volume the sequencer's general volume, 0..100: the notes' velocity
     * @param progress told the share written so far, 0..100
     */
    public static void exportMidi(SequencerActivity activity, double stepMs, int channel, int volume, ArrayList<InstrumentRow> tracks, File file, Function1<Integer, ?> progress) throws IOException {
        int steps = Math.max(0, activity.visibleSteps - 2);
        int velocity = Math.max(1, Math.min(127, Math.round(volume * 127f / 100f)));
        int midiChannel = channel & 0x0F;
        boolean congaMode = Preferences.getInstance(activity).isConga();
        List<InstrumentRow> rows = new ArrayList<>(tracks);
        // Each event: tick, then the three bytes; note-offs sort before note-ons on the same tick.
        List<int[]> events = new ArrayList<>();
        for (int r = 0; r < rows.size(); r++) {
            InstrumentRow row = rows.get(r);
            if (row.enabled) {
                int note = noteOf(row.instrument, congaMode);
                for (int step = 0; step < steps && step < row.steps.size(); step++) {
                    if (row.steps.get(step)) {
                        int tick = step * TICKS_PER_STEP;
                        events.add(new int[]{tick, 1, 0x90 | midiChannel, note, velocity});
                        events.add(new int[]{tick + NOTE_TICKS, 0, 0x80 | midiChannel, note, 0});
                    }
                }
            }
            progress.invoke((r + 1) * 90 / rows.size());
        }
        events.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));

        ByteArrayOutputStream track = new ByteArrayOutputStream();
        // Tempo: microseconds per quarter, four steps to the quarter.
        int tempo = (int) Math.max(1L, Math.min(0xFFFFFFL, Math.round(stepMs * 4.0 * 1000.0)));
        writeVarLength(track, 0);
        track.write(new byte[]{(byte) 0xFF, 0x51, 0x03, (byte) (tempo >> 16), (byte) (tempo >> 8), (byte) tempo});
        int last = 0;
        for (int[] event : events) {
            writeVarLength(track, event[0] - last);
            last = event[0];
            track.write(event[2]);
            track.write(event[3]);
            track.write(event[4]);
        }
        // The track ends at the end of the pattern, so a player looping the file keeps its length.
        int end = Math.max(last, steps * TICKS_PER_STEP);
        writeVarLength(track, end - last);
        track.write(new byte[]{(byte) 0xFF, 0x2F, 0x00});

        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, (byte) (TICKS_PER_QUARTER >> 8), (byte) TICKS_PER_QUARTER});
            int length = track.size();
            out.write(new byte[]{'M', 'T', 'r', 'k', (byte) (length >> 24), (byte) (length >> 16), (byte) (length >> 8), (byte) length});
            track.writeTo(out);
        }
        progress.invoke(100);
    }

    /** The pad's MIDI out note when the row is a pad of the current drums, else the row's own. */
    static int noteOf(Instrument instrument, boolean congaMode) {
        LessonStatus sound = LessonStatus.fromId(instrument.getId());
        if (sound != null) {
            for (MidiMapping mapping : MidiMapping.entries) {
                if (mapping.sound == sound && (mapping.congaMode == null || mapping.congaMode == congaMode)) {
                    return mapping.noteSource.get().note;
                }
            }
        }
        return Math.max(0, Math.min(127, instrument.getDefaultNote()));
    }

    /** A MIDI variable-length quantity: seven bits a byte, the high bit set on all but the last. */
    static void writeVarLength(ByteArrayOutputStream out, int value) {
        int buffer = value & 0x7F;
        while ((value >>>= 7) != 0) {
            buffer <<= 8;
            buffer |= (value & 0x7F) | 0x80;
        }
        while (true) {
            out.write(buffer & 0xFF);
            if ((buffer & 0x80) == 0) {
                break;
            }
            buffer >>>= 8;
        }
    }
}
