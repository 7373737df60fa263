/*
 * Exposes a SeekableInputStream to the media framework through readAt. The position field tracks
 * the stream offset so that back-to-back reads need no seek, and it becomes -1 after any failure.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamDataSource extends MediaDataSource {

    public final SeekableInputStream source;
    public long position = 0L;

    public InputStreamDataSource(SeekableInputStream source) {
        this.source = source;
    }

    @Override
    public final void close() {}

    @Override
    public final long getSize() {
        // A size of -1 tells the media framework the length is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int size) {
        SeekableInputStream stream = this.source;
        InputStream delegate = stream.inputStream;

        if (size == 0) return 0;

        try {
            if (position < 0) return -1;
            // Backward seeks, and any seek after a failure (position -1), go to stream.seek. A
            // forward jump is allowed only within the bytes available now: at 100 with 50
            // available, a request at 120 seeks but one at 150 returns -1.
            if (this.position != position) {
                // positions past the currently available bytes are rejected
                boolean skipping = this.position >= 0L &&
                        position >= this.position + delegate.available();

                if (skipping) return -1;

                stream.seek(position);
                this.position = position;
            }

            int available = delegate.available();
            if (size > available) size = delegate.available();

            int delta = stream.read(buffer, offset, size);
            if (delta < 0) throw new IOException();

            this.position += (long) delta;
            return delta;

        } catch (IOException e) {
            // falls through and marks the position as invalid
        }

        this.position = -1L;
        return -1;
    }
}
