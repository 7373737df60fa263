package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.cache.CacheDataSink;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public final class DrmSampleOutput implements SampleOutput {
    public final SampleOutput delegate;
    public final CueParserFactory parserFactory;
    public byte[] sampleData;
    public int sampleDataStart;
    public int sampleDataEnd;
    public final ParsableBytes scratch;
    public TrackFormat currentFormat;
    public CueParser parser;

    public DrmSampleOutput(SampleOutput delegate, CueParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
        this.sampleDataStart = 0;
        this.sampleDataEnd = 0;
        this.sampleData = MediaUtil.EMPTY_BYTE_ARRAY;
        this.scratch = new ParsableBytes();
    }

    @Override  // unnamed.SampleOutput
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
        if(this.parser == null) {
            this.delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            return;
        }
        Checks.require("DRM on subtitles is not supported", cryptoData == null);
        int sampleStart = this.sampleDataEnd - offset - size;
        CueParser currentParser = this.parser;
        byte[] data = this.sampleData;
        CueSampleCallback callback = new CueSampleCallback(this, timeUs, flags);
        currentParser.parse(data, sampleStart, size, CueOutputOptions.allCues, callback);
        this.sampleDataStart = sampleStart + size;
        if(this.sampleDataStart == this.sampleDataEnd) {
            this.sampleDataStart = 0;
            this.sampleDataEnd = 0;
        }
    }

    @Override  // unnamed.SampleOutput
    public final void sampleData(ParsableBytes data, int length, int sampleDataPart) {
        if(this.parser == null) {
            this.delegate.sampleData(data, length, sampleDataPart);
            return;
        }
        this.ensureCapacity(length);
        data.readBytes(this.sampleData, this.sampleDataEnd, length);
        this.sampleDataEnd += length;
    }

    @Override  // unnamed.SampleOutput
    public final int readSampleData(ByteReader input, int length, boolean allowEndOfInput) throws ParserException, DataSourceException, CacheDataSink.CacheDataSinkException, InterruptedIOException, UnsupportedEncodingException {
        if(this.parser == null) {
            return this.delegate.readSampleData(input, length, allowEndOfInput);
        }
        this.ensureCapacity(length);
        int read = input.read(this.sampleData, this.sampleDataEnd, length);
        if(read == -1) {
            if(allowEndOfInput) {
                return -1;
            }
            InputErrors.unexpectedEnd();
            return 0;
        }
        this.sampleDataEnd += read;
        return read;
    }

    @Override  // unnamed.SampleOutput
    public final void format(TrackFormat format) {
        format.sampleMimeType.getClass();
        String mimeType = format.sampleMimeType;
        Checks.check(MimeTypeUtil.trackTypeOf(mimeType) == 3);
        if(!format.equals(this.currentFormat)) {
            this.currentFormat = format;
            this.parser = this.parserFactory.supportsFormat(format) ? this.parserFactory.create(format) : null;
        }
        CueParser currentParser = this.parser;
        SampleOutput output = this.delegate;
        if(currentParser == null) {
            output.format(format);
            return;
        }
        TrackFormatBuilder builder = format.buildUpon();
        builder.sampleMimeType = MimeTypeUtil.normalize("application/x-media3-cues");
        builder.codecs = mimeType;
        builder.subsampleOffsetUs = Long.MAX_VALUE;
        builder.cueReplacementBehavior = this.parserFactory.cueReplacementBehavior(format);
        output.format(new TrackFormat(builder));
    }

    public final void ensureCapacity(int length) {
        int capacity = this.sampleData.length;
        int end = this.sampleDataEnd;
        if(capacity - end >= length) {
            return;
        }
        int existingLength = end - this.sampleDataStart;
        int newLength = Math.max(existingLength << 1, length + existingLength);
        byte[] oldData = this.sampleData;
        byte[] newData;
        if(newLength <= oldData.length) {
            newData = oldData;
        }
        else {
            newData = new byte[newLength];
        }
        System.arraycopy(oldData, this.sampleDataStart, newData, 0, existingLength);
        this.sampleDataStart = 0;
        this.sampleDataEnd = existingLength;
        this.sampleData = newData;
    }
}
