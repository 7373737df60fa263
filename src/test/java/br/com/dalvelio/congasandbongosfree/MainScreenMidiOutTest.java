package br.com.dalvelio.congasandbongosfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.midi.MidiInputPort;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.dalvelio.congasandbongosfree.audio.midi.CongasMidiActivity;
import unnamed.LessonStatus;
import unnamed.MidiMapping;
import unnamed.Pad;
import unnamed.SettingsStore;

/** MIDI out follows its setting: a pad touch sends its note to the device only while MIDI out is on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenMidiOutTest {
    @Test
    public void aPadTouchSendsItsNoteOnlyWithMidiOutOn() throws Exception {
        SettingsStore settings = SettingsStore.getInstance(RuntimeEnvironment.getApplication());
        settings.putValue(".enablemidiin", true);
        settings.putValue(".enablemidiout", false);
        MainActivity activity = MainScreen.start();
        assertTrue(MainActivity.midiOutput.running);

        // A device's input port, as MidiConnector keeps the ports it opened; what is sent lands in a file.
        File sent = File.createTempFile("midi", ".bin");
        sent.deleteOnExit();
        FileDescriptor fd = new FileOutputStream(sent).getFD();
        Constructor<MidiInputPort> make = MidiInputPort.class.getDeclaredConstructor(FileDescriptor.class, int.class);
        make.setAccessible(true);
        MainActivity.midiOutput.inputPorts.add(make.newInstance(fd, 0));

        Pad pad = MainScreen.shownPads(activity).get(0);
        MainScreen.touch(activity, pad);
        assertEquals(0, sent.length());

        // MIDI out switched on in the MIDI settings screen.
        CongasMidiActivity screen = Robolectric.buildActivity(CongasMidiActivity.class,
                new Intent(activity, CongasMidiActivity.class)).setup().get();
        screen.getCheckBoxMidiOut().performClick();
        MainScreen.touch(activity, pad);
        byte[] bytes = Files.readAllBytes(sent.toPath());
        int note = -1;
        for (MidiMapping mapping : MidiMapping.values()) {
            if (mapping.sound == LessonStatus.fromId(pad.soundId) && note < 0
                    && (mapping.congaMode == null || mapping.congaMode == Preferences.getInstance(activity).isConga())) {
                note = mapping.noteSource.get().note;
            }
        }
        // The port's packet: its type (1, data), then the note-on message.
        assertEquals(1, bytes[0]);
        assertEquals(0x90, bytes[1] & 0xF0);
        assertEquals(note, bytes[2]);
    }
}
