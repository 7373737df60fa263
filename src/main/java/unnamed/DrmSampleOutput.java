/*
 * Sits between an extractor and a TrackOutput. format decides, for each new format, whether a
 * parser exists. While one does, the sampleData calls append bytes to a growable buffer, and
 * sampleMetadata parses the finished sample from it and emits cue samples through outputSample.
 * Without a parser every call is forwarded unchanged. format must come before the samples it
 * governs, because the parser it picks decides how those bytes are treated.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

import java.io.EOFException;
import java.io.IOException;

/**
 * media3's subtitle transcoding track output (package-private in the served media3 extractor), on
 * media3's public API: subtitle samples whose format a parser supports are parsed here and written
 * to the delegate as encoded cues (application/x-media3-cues); other formats pass through.
 */
public final class DrmSampleOutput implements TrackOutput {
    public final TrackOutput delegate;
    public final SubtitleParser.Factory parserFactory;
    /**
     * Holds bytes not yet parsed, from sampleDataStart (inclusive) to sampleDataEnd (exclusive).
     */
    public byte[] sampleData;
    public int sampleDataStart;
    public int sampleDataEnd;
    /**
     * Reused to wrap each encoded cue payload for the delegate.
     */
    public final ParsableByteArray scratch;
    /**
     * An equal format keeps the current parser. A different one creates a new parser or clears it.
     */
    public Format currentFormat;
    /**
     * Null means pass-through mode for every sample call.
     */
    public SubtitleParser parser;

    public DrmSampleOutput(TrackOutput delegate, SubtitleParser.Factory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
        this.sampleDataStart = 0;
        this.sampleDataEnd = 0;
        this.sampleData = Util.EMPTY_BYTE_ARRAY;
        this.scratch = new ParsableByteArray();
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        if(this.parser == null) {
            this.delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            return;
        }
        // Encrypted subtitle samples throw IllegalArgumentException rather than being parsed.
        Assertions.checkArgument(cryptoData == null, "DRM on subtitles is not supported");
        // The sample ends offset bytes before the buffer end. For example, end 100, offset 10 and
        // size 30 give a start of 60, covering bytes 60 to 89.
        int sampleStart = this.sampleDataEnd - offset - size;
        SubtitleParser currentParser = this.parser;
        byte[] data = this.sampleData;
        // Each cue group the parser reports goes to outputSample with this sample's time and
        // flags.
        currentParser.parse(data, sampleStart, size, SubtitleParser.OutputOptions.allCues(), cuesWithTiming -> outputSample(cuesWithTiming, timeUs, flags));
        // Bytes up to the sample's end count as consumed, while the trailing offset bytes stay
        // buffered. When nothing is left, both indices drop to zero so the array is reused from
        // its start.
        this.sampleDataStart = sampleStart + size;
        if(this.sampleDataStart == this.sampleDataEnd) {
            this.sampleDataStart = 0;
            this.sampleDataEnd = 0;
        }
    }

    @Override
    public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        if(this.parser == null) {
            this.delegate.sampleData(data, length, sampleDataPart);
            return;
        }
        // Makes room for length more bytes past sampleDataEnd before the read.
        this.ensureCapacity(length);
        data.readBytes(this.sampleData, this.sampleDataEnd, length);
        this.sampleDataEnd += length;
    }

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        if(this.parser == null) {
            return this.delegate.sampleData(input, length, allowEndOfInput, sampleDataPart);
        }
        this.ensureCapacity(length);
        // The read may return fewer than length bytes, and only the count actually read moves the
        // end index.
        int read = input.read(this.sampleData, this.sampleDataEnd, length);
        // At end of input, -1 is returned only when the caller allows it. Otherwise an
        // EOFException is thrown.
        if(read == -1) {
            if(allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        this.sampleDataEnd += read;
        return read;
    }

    @Override
    public final void format(Format format) {
        // A format with a null mime type throws here.
        format.sampleMimeType.getClass();
        String mimeType = format.sampleMimeType;
        // Only text formats are accepted, since MimeTypes.getTrackType returns C.TRACK_TYPE_TEXT,
        // which is 3, for them.
        Assertions.checkArgument(MimeTypes.getTrackType(mimeType) == 3);
        if(!format.equals(this.currentFormat)) {
            this.currentFormat = format;
            this.parser = this.parserFactory.supportsFormat(format) ? this.parserFactory.create(format) : null;
        }
        SubtitleParser currentParser = this.parser;
        TrackOutput output = this.delegate;
        if(currentParser == null) {
            output.format(format);
            return;
        }
        // The delegate sees the cue mime type, while the original mime type is kept in the codecs
        // field.
        Format.Builder builder = format.buildUpon();
        builder.setSampleMimeType(MimeTypes.normalizeMimeType("application/x-media3-cues"));
        builder.setCodecs(mimeType);
        // Long.MAX_VALUE is Format.OFFSET_SAMPLE_RELATIVE, so cue times emitted by outputSample
        // are relative to each sample.
        builder.setSubsampleOffsetUs(Long.MAX_VALUE);
        builder.setCueReplacementBehavior(this.parserFactory.getCueReplacementBehavior(format));
        output.format(builder.build());
    }

    /**
     * Writes one parsed cue group to the delegate as one key-frame sample. Its time is the
     * sample's own when the cues carry none, else the cues' start (plus the sample time when the
     * format's subsample offset is relative).
     */
    public final void outputSample(CuesWithTiming cuesWithTiming, long timeUs, int flags) {
        Format format = Assertions.checkStateNotNull(this.currentFormat);
        byte[] encoded = new CueEncoder().encode(cuesWithTiming.cues, cuesWithTiming.durationUs);
        this.scratch.reset(encoded);
        // The payload is written before its metadata, and the metadata offset of 0 marks the
        // sample as ending at the last byte written.
        this.delegate.sampleData(this.scratch, encoded.length);
        long outputTimeUs;
        if (cuesWithTiming.startTimeUs == C.TIME_UNSET) {
            // Cues without a start time are valid only when the offset is relative. Otherwise
            // checkState throws IllegalStateException.
            Assertions.checkState(format.subsampleOffsetUs == Format.OFFSET_SAMPLE_RELATIVE);
            outputTimeUs = timeUs;
        } else if (format.subsampleOffsetUs == Format.OFFSET_SAMPLE_RELATIVE) {
            outputTimeUs = timeUs + cuesWithTiming.startTimeUs;
        } else {
            outputTimeUs = cuesWithTiming.startTimeUs + format.subsampleOffsetUs;
        }
        this.delegate.sampleMetadata(outputTimeUs, flags | C.BUFFER_FLAG_KEY_FRAME, encoded.length, 0, null);
    }

    public final void ensureCapacity(int length) {
        int capacity = this.sampleData.length;
        int end = this.sampleDataEnd;
        // With enough free space past the end, nothing moves.
        if(capacity - end >= length) {
            return;
        }
        int existingLength = end - this.sampleDataStart;
        // The new size is the larger of twice the live data and the live data plus the request.
        // For example, 40 live bytes and a 100-byte request give max(80, 140) = 140.
        int newLength = Math.max(existingLength << 1, length + existingLength);
        byte[] oldData = this.sampleData;
        byte[] newData;
        // If that size fits the old array, the live bytes are shifted to the front in place, and
        // System.arraycopy handles the overlapping copy correctly.
        if(newLength <= oldData.length) {
            newData = oldData;
        }
        else {
            newData = new byte[newLength];
        }
        // Compaction drops the already parsed bytes before sampleDataStart.
        System.arraycopy(oldData, this.sampleDataStart, newData, 0, existingLength);
        this.sampleDataStart = 0;
        this.sampleDataEnd = existingLength;
        this.sampleData = newData;
    }
}
