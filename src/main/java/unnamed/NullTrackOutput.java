/*
 * Track output that discards whatever it is given. Formats and sample metadata are ignored, sample
 * data in a buffer is skipped, and data read from an input goes into a reusable scratch buffer and
 * is dropped. Only readSampleData reports back: the number of bytes consumed, or -1 at an allowed
 * end of input.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink$CacheDataSinkException;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class NullTrackOutput implements SampleSink {
    /**
     * Scratch space for readSampleData; its size caps how much one call consumes.
     */
    public final byte[] buffer = new byte[4096];

    @Override
    public final void outputFormat(SearchState format) {
    }

    @Override
    public final int readSampleData(ByteInput input, int length, boolean allowEndOfInput) throws ParserException, DataSourceException,
            CacheDataSink$CacheDataSinkException, InterruptedIOException, UnsupportedEncodingException {
        // At most 4096 bytes are read per call: asked for 10000, it consumes up to 4096 and
        // returns that count, so the caller must call again for the rest.
        int bytesRead = input.read(this.buffer, 0, Math.min(this.buffer.length, length));
        if (bytesRead != -1) {
            return bytesRead;
        }
        if (allowEndOfInput) {
            return -1;
        }
        // Reached when input ends while end of input is not allowed; the 0 after it is returned
        // only if Checks2.fail() returns.
        Checks2.fail();
        return 0;
    }

    @Override
    public final void outputSampleData(ParsableBytes data, int length, int seekPointStrategy) {
        // Skipping the bytes keeps the data's read position in step, as if the sample had been
        // consumed.
        data.skipBytes(length);
    }

    @Override
    public final void outputSampleMetadata(long timeUs, int flags, int size, int offset, SampleMetadata cryptoData) {
    }
}
