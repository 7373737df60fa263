/*
 * Splits a raw frame stream into reads of up to 2048 bytes that it hands to id3Reader. probe and
 * skipId3Tag only peek at the input and then reset peekPosition, while readFrame consumes it.
 * Depending on the flag bits, readFrame first pre-scans up to 1000 frame headers to learn
 * averageFrameSize. It then emits a single seek map: constant-bitrate when that average and
 * id3Reader's sample duration are both known, unseekable otherwise. init must set output first,
 * and seek resets the reader and stores a timestamp offset that the next read applies.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public final class AdtsExtractor implements KeyExtractor {
    public ExtractorOutput output;
    public long timestampOffset;
    public boolean scannedFrames;
    public boolean timestampSet;
    public boolean seekMapSent;
    public final int flags = 0;
    public final Id3Reader id3Reader = new Id3Reader(0, null, true);
    public final ParsableByteArray packetBuffer = new ParsableByteArray(2048);
    /**
     * Mean frame length in bytes from the pre-scan; it stays -1 when no scan ran or no frame was
     * counted.
     */
    public int averageFrameSize = -1;
    /**
     * Set by the first skipId3Tag call only: the number of tag bytes before the first frame.
     */
    public long firstFrameOffset = -1;
    /**
     * Ten bytes hold a whole tag header and also the 2- and 4-byte frame header peeks; adtsBits
     * reads bits from this same array.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(10);
    public final ParsableBitArray adtsBits;

    public AdtsExtractor() {
        ParsableByteArray parsableByteArray = this.scratch;
        byte[] bArr = parsableByteArray.data;
        this.adtsBits = new ParsableBitArray(bArr, bArr.length);
    }

    @Override
    public final int readFrame(ExtractorInput extractorInput, PositionHolder positionHolder) throws ParserException {
        Assertions2.checkStateNotNull(this.output);
        long length = ((DefaultExtractorInput) extractorInput).length;
        int i = this.flags;
        int i2 = i & 2;
        // The pre-scan needs flag bit value 2, or bit value 1 together with a known length (not
        // -1), and scannedFrames keeps it from running again.
        if (i2 != 0 || ((i & 1) != 0 && length != -1)) {
            ParsableBitArray parsableBitArray = this.adtsBits;
            ParsableByteArray parsableByteArray = this.scratch;
            if (!this.scannedFrames) {
                this.averageFrameSize = -1;
                DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
                defaultExtractorInput.peekPosition = 0;
                long j = defaultExtractorInput.position;
                int i3 = 0;
                long j2 = 0;
                if (j == 0) {
                    skipId3Tag(defaultExtractorInput);
                }
                try {
                    // keeps the EOFException handler below valid for the compiler
                    if (false) {
                        throw (EOFException) null;
                    }
                    while (true) {
                        if (!defaultExtractorInput.peekFully(parsableByteArray.data, 0, 2, true)) {
                            break;
                        }
                        parsableByteArray.setPosition(0);
                        // Masking with 0xfff6 keeps the top 12 bits and bits 1 and 2. A valid word
                        // has the top 12 bits all set and those two bits clear, and a mismatch
                        // zeroes the count, so no average is formed.
                        if ((parsableByteArray.readUnsignedShort() & 0xfff6) != 0xfff0) {
                            i3 = 0;
                            break;
                        }
                        // These four bytes follow the two already peeked and overwrite data[0..3],
                        // so adtsBits from bit 14 reads inside them.
                        if (!defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, true)) {
                            break;
                        }
                        parsableBitArray.setPosition(14);
                        int h = parsableBitArray.readBits(13);
                        // A length of 6 or less cannot even cover the six bytes already peeked, so
                        // the stream is rejected, and scannedFrames is latched first so the scan
                        // is not retried.
                        if (h <= 6) {
                            this.scannedFrames = true;
                            throw ParserException.d("Malformed ADTS stream", null);
                        }
                        j2 += (long) h;
                        i3++;
                        // Stops after 1000 frames, or when the skip to the next header (h - 6
                        // bytes on) runs past end of input.
                        if (i3 == 1000 || !defaultExtractorInput.advancePeekPosition(h - 6, true)) {
                            break;
                        }
                    }
                } catch (EOFException unused) {
                }
                defaultExtractorInput.peekPosition = 0;
                if (i3 > 0) {
                    // Integer mean: frames of 371, 372 and 371 bytes give 1114 / 3 = 371.
                    this.averageFrameSize = (int) (j2 / ((long) i3));
                } else {
                    this.averageFrameSize = -1;
                }
                this.scannedFrames = true;
            }
        }
        ParsableByteArray parsableByteArray3 = this.packetBuffer;
        int i6 = ((DefaultExtractorInput) extractorInput).read(parsableByteArray3.data, 0, 2048);
        boolean endOfInput = i6 == -1;
        boolean z = this.seekMapSent;
        Id3Reader id3Reader = this.id3Reader;
        if (!z) {
            // A constant-bitrate map needs flag bit value 1 and a positive average. In that case
            // the map waits until id3Reader has a sample duration or input ends; otherwise an
            // unseekable map goes out at once.
            boolean z2 = (i & 1) != 0 && this.averageFrameSize > 0;
            if (!z2 || id3Reader.sampleDurationUs != -9223372036854775807L || endOfInput) {
                long j3;
                if (z2 && (j3 = id3Reader.sampleDurationUs) != -9223372036854775807L) {
                    ExtractorOutput extractorOutput = this.output;
                    boolean z3 = i2 != 0;
                    int i7 = this.averageFrameSize;
                    // Bits per average frame over the frame duration: 400 bytes and 23220 us give
                    // 3200 * 1000000 / 23220 = 137812.
                    extractorOutput.seekMap(new ConstantBitrateSeekMap(length, this.firstFrameOffset, (int) ((((long) i7) << 3) * 1000000L / j3), i7, z3));
                } else {
                    this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                }
                // seek leaves this set, so each instance emits one seek map.
                this.seekMapSent = true;
            }
        }
        // This check comes after the seek-map step, so a last unseekable map still goes out at end
        // of input.
        if (endOfInput) {
            return -1;
        }
        parsableByteArray3.setPosition(0);
        parsableByteArray3.setLimit(i6);
        // The offset is applied once after construction and after each seek, before the next
        // consume.
        if (!this.timestampSet) {
            id3Reader.timeUs = this.timestampOffset;
            this.timestampSet = true;
        }
        id3Reader.consume(parsableByteArray3);
        return 0;
    }

    @Override
    public final boolean probe(ExtractorInput extractorInput) {
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) extractorInput;
        // i is the candidate start of the first frame, counted from the start of the input.
        int skipId3Tag = skipId3Tag(defaultExtractorInput);
        int i = skipId3Tag;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            ParsableByteArray parsableByteArray = this.scratch;
            defaultExtractorInput.peekFully(parsableByteArray.data, 0, 2, false);
            parsableByteArray.setPosition(0);
            // On a mismatch the candidate start moves on by one byte, and both the header count
            // and the byte total start again.
            if ((parsableByteArray.readUnsignedShort() & 0xfff6) != 0xfff0) {
                i++;
                defaultExtractorInput.peekPosition = 0;
                defaultExtractorInput.advancePeekPosition(i, false);
                i2 = 0;
                i3 = 0;
            } else {
                i2++;
                // Accepts once four headers match in a row and the frames before this header add
                // up to more than 188 bytes.
                if (i2 >= 4 && i3 > 188) {
                    return true;
                }
                defaultExtractorInput.peekFully(parsableByteArray.data, 0, 4, false);
                ParsableBitArray parsableBitArray = this.adtsBits;
                parsableBitArray.setPosition(14);
                int h = parsableBitArray.readBits(13);
                if (h <= 6) {
                    i++;
                    defaultExtractorInput.peekPosition = 0;
                    defaultExtractorInput.advancePeekPosition(i, false);
                    i2 = 0;
                    i3 = 0;
                } else {
                    // Six header bytes are already peeked, so h - 6 more reaches the next expected
                    // header.
                    defaultExtractorInput.advancePeekPosition(h - 6, false);
                    i3 += h;
                }
            }
            // Gives up once the candidate start has moved 8192 bytes past the tags; skipping over
            // good frames does not move i.
            if (i - skipId3Tag >= 8192) {
                return false;
            }
        }
    }

    public final int skipId3Tag(DefaultExtractorInput defaultExtractorInput) {
        int i = 0;
        while (true) {
            ParsableByteArray parsableByteArray = this.scratch;
            defaultExtractorInput.peekFully(parsableByteArray.data, 0, 10, false);
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedInt24() != 4801587) {
                break;
            }
            parsableByteArray.skipBytes(3);
            // Bytes 6 to 9 hold a synch-safe size, so a tag of size 1000 moves the total on by
            // 1010, header included.
            int s = parsableByteArray.readSynchSafeInt();
            i += s + 10;
            defaultExtractorInput.advancePeekPosition(s, false);
        }
        // Rewinds and then peeks forward by exactly the tag total; the read position itself is
        // left where it was.
        defaultExtractorInput.peekPosition = 0;
        defaultExtractorInput.advancePeekPosition(i, false);
        if (this.firstFrameOffset == -1) {
            this.firstFrameOffset = (long) i;
        }
        return i;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
        // Every track comes from id3Reader.createTracks, so endTracks follows right after it.
        TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
        this.id3Reader.createTracks(extractorOutput, trackIdGenerator);
        extractorOutput.endTracks();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void seek(long j, long j2) {
        // The second argument becomes the offset, and clearing timestampSet makes the next
        // readFrame apply it.
        this.timestampSet = false;
        this.id3Reader.seek();
        this.timestampOffset = j2;
    }
}
