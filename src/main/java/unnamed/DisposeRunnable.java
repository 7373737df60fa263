package unnamed;

import android.app.Dialog;

/**
 * Dismisses the download's progress dialog (PmtSectionReader's extractor) when one is set. A
 * missing dialog does nothing.
 */
public final class DisposeRunnable implements Runnable {

    public final byte kind;
    public final PmtSectionReader reader;

    public DisposeRunnable(PmtSectionReader pmtSectionReader, byte b) {
        this.kind = b;
        this.reader = pmtSectionReader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PmtSectionReader pmtSectionReader = this.reader;
                // Any exception from dismiss is swallowed, so run() never throws from here. Both
                // kinds behave the same.
                try {
                    Dialog dialog = (Dialog) pmtSectionReader.extractor;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                PmtSectionReader pmtSectionReader2 = this.reader;
                try {
                    Dialog dialog2 = (Dialog) pmtSectionReader2.extractor;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
