package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.Preferences;
import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MIDI input as the app receives it: the bytes a device sends on an output port go through the
 * IncomingMidiReceiver that MidiConnector.onDeviceOpened connects to it, reach every listener of
 * the connection (MainActivity plays the pads from onMidiNote; the MIDI settings screen,
 * CongasMidiActivity, names the pad a note maps to in its status line).
 */
@RunWith(RobolectricTestRunner.class)
public class MidiInputTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> notes = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private IncomingMidiReceiver port;

    @Before
    public void connect() {
        // The connection as AudioCoreLoaderTask makes it, and the port onDeviceOpened connects.
        MainActivity.midiOutput = new MidiConnector(new WeakReference<>(context));
        MainActivity.midiOutput.addListener(new MidiListener() {
            @Override
            public void onMidiEvent(MidiMessage m) {
                events.add(m.command + "/" + m.channel + "/" + m.data1 + "/" + m.data2);
            }

            @Override
            public void onMidiNote(int note, double velocity, MidiMessage m) {
                notes.add(note + "@" + velocity + " " + m.name());
            }
        });
        // MIDI in switched on, as start sets it from the stored setting.
        MainActivity.midiOutput.primaryEnabled = true;
        port = new IncomingMidiReceiver(MainActivity.midiOutput);
    }

    @After
    public void disconnect() {
        MainActivity.midiOutput = null;
    }

    private void send(int... bytes) throws IOException {
        byte[] packet = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            packet[i] = (byte) bytes[i];
        }
        port.send(packet, 0, packet.length);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CongasMidiActivity openMidiSettings() {
        // AbstractPreferencesActivity opens the screen by its class.
        return Robolectric.buildActivity(CongasMidiActivity.class, new Intent(context, CongasMidiActivity.class))
                .setup().get();
    }

    private static String status(CongasMidiActivity screen) {
        return ((TextView) screen.findViewById(br.com.dalvelio.congasandbongosfree.R.id.query_statusText)).getText().toString();
    }

    @Test
    public void noteOnsReachTheListenersWithTheirVelocityAndNoteOffsPlayNothing() throws IOException {
        // Note-on of note 62 on channel 10 at full velocity, then at 64 with running status.
        send(0x99, 62, 127, 60, 64);
        // A clock tick in between keeps the running status; a note-off and a note-on at velocity
        // 0 (a note-off too) play nothing; a program change carries one data byte.
        send(0x99, 61, 0xF8, 127);
        send(0x89, 62, 0, 0x99, 62, 0, 0xC9, 5, 0x90, 65, 127);

        assertEquals(List.of(
                "62@1.0 Ch 10",
                "60@" + (64 / 127.0) + " Ch 10",
                "61@1.0 Ch 10",
                "65@1.0 Ch 1"), notes);
        assertEquals(List.of("9/9/62/127", "9/9/60/64", "9/9/61/127", "8/9/62/0", "9/9/62/0", "12/9/5/0", "9/0/65/127"),
                events);

        // A system-exclusive message ends the running status: its data bytes are no notes.
        notes.clear();
        send(0xF0, 62, 100, 0xF7, 62, 100);
        assertTrue(notes.isEmpty());
    }

    @Test
    public void withMidiInSwitchedOffInTheMidiScreenADevicesNotesReachNoListener() throws IOException {
        SettingsStore.getInstance(context).putValue(".enablemidiin", true);
        CongasMidiActivity screen = openMidiSettings();
        screen.getCheckBoxMidiIn().performClick();
        send(0x99, 62, 127);
        assertTrue(notes.isEmpty() && events.isEmpty());
    }

    @Test
    public void theMidiSettingsScreenNamesThePadANoteOfTheCurrentDrumsPlays() throws IOException {
        CongasMidiActivity screen = openMidiSettings();
        // Congas by default: the drums' pads sit on 60..65, the percussion on their GM notes.
        send(0x99, 62, 100);
        assertEquals("Conga bass L (note 62, Ch 10)", status(screen));
        send(0x99, 56, 100);
        assertEquals("Cowbell (note 56, Ch 10)", status(screen));
        // A note no pad answers to.
        send(0x99, 40, 100);
        assertEquals("Unmapped (note 40, Ch 10)", status(screen));
        // A note-off leaves the last note shown.
        send(0x89, 63, 0);
        assertEquals("Unmapped (note 40, Ch 10)", status(screen));
        // All channels are accepted by default: a pad's note on channel 1 names the pad.
        send(0x90, 63, 100);
        assertEquals("Conga slap R (note 63, Ch 1)", status(screen));

        // Unticking "all channels" keeps only the percussion channel.
        screen.getCheckBoxAllChannels().performClick();
        assertEquals(false, SettingsStore.getInstance(context).isAllChannelsEnabled());
        send(0x90, 63, 100);
        assertEquals("Unmapped (note 63, Ch 1)", status(screen));
        send(0x99, 63, 100);
        assertEquals("Conga slap R (note 63, Ch 10)", status(screen));

        // With bongos shown, the same note names the bongo pad.
        Preferences.getInstance(context).setConga(false);
        CongasMidiActivity bongos = openMidiSettings();
        send(0x99, 64, 100);
        assertEquals("Bongo open R (note 64, Ch 10)", status(bongos));
    }

    @Test
    public void inEachDrumModeAPadsOutNoteComesBackAsThatPadAlone() {
        // sendMidiNote sends the first entry of the current mode for a pad; onMidiNote plays every
        // entry of the current mode on the note. In each mode each pad's note must play it alone.
        for (boolean conga : new boolean[] {true, false}) {
            for (MidiMapping sent : MidiMapping.entries) {
                if (sent.congaMode != null && sent.congaMode != conga) {
                    continue;
                }
                MidiNote note = sent.noteSource.get();
                List<LessonStatus> played = new ArrayList<>();
                for (MidiMapping entry : MidiMapping.values()) {
                    if ((entry.congaMode == null || entry.congaMode == conga) && entry.noteSource.get().equals(note)) {
                        played.add(entry.sound);
                    }
                }
                assertEquals(sent.label, List.of(sent.sound), played);
            }
        }
    }
}
