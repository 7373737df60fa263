package unnamed;

/**
 * Disposes the reader's resource when one is set. A missing resource does nothing.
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
                // Any exception from dispose is swallowed, so run() never throws from here. Both
                // kinds behave the same.
                try {
                    Disposable disposable = (Disposable) pmtSectionReader.resource;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                PmtSectionReader pmtSectionReader2 = this.reader;
                try {
                    Disposable disposable2 = (Disposable) pmtSectionReader2.resource;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
