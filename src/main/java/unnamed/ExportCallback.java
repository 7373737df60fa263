package unnamed;

import java.io.File;

/**
 * Hears how the sequencer's MIDI export (SequencerCoroutine mode 1) goes. Every call arrives on
 * the UI thread.
 */
public interface ExportCallback {

    /** The share of the grid written so far, 0..100. */
    void onProgress(int percent);

    /** The file now holds the whole grid. */
    void onExported(File file);

    /** The export stopped on this error; the file may be incomplete. */
    void onExportFailed(Exception e);
}
