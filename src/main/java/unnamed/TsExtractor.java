/*
 * Demultiplexes an MPEG transport stream in 188-byte packets: read() finds each sync byte, decodes
 * the 4-byte header and passes the payload to the reader for that PID, starting with PID 0. Once
 * seenPat is set, a duration pass first seeks to the input's end and start for PCR values, then a
 * seek map is published, the input is rewound, and pending seeks go through a binary search
 * seeker. read() returns 0 to continue, 1 to seek to positionHolder.position, and -1 at end of
 * input.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

public final class TsExtractor implements KeyExtractor {
   public final MultiTypeHolder timestampAdjuster;
   public final int mode;
   public final ParserFactory timestampAdjusterFactory;
   public final List tsPayloadReaders;
   /**
    * Holds up to 50 packets (9400 = 50 × 188); sniff() also uses it as scratch space.
    */
   public final ParsableByteArray tsPacketBuffer;
   public final SparseBooleanArray videoTrackSeen;
   public final SparseBooleanArray audioTrackSeen;
   public final SparseArray payloadReaders;
   /**
    * Holds the last continuity counter per PID, used to skip duplicates and reset readers after
    * gaps; cleared on seek.
    */
   public final SparseIntArray continuityCounters;
   public final DurationReader pesReader;
   public ExtractorOutput output;
   public TsBinarySearchSeeker sampleReader;
   /**
    * PID searched for PCR values in the duration pass; a value of 0 or less ends the pass at once.
    */
   public int firstPacketPosition;
   public int continuityCounter;
   /**
    * seenPat enables the duration and seek logic, seenPmt publishes the seek map once, and
    * pendingSeek makes the next read() rewind to 0.
    */
   public boolean seenPat;
   public boolean seenPmt;
   public boolean pendingSeek;

   public TsExtractor(int mode, ParserFactory parserFactory, TimestampAdjuster adjuster, MultiTypeHolder holder) {
      this.timestampAdjuster = holder;
      this.mode = mode;
      this.timestampAdjusterFactory = parserFactory;
      this.tsPayloadReaders = Collections.singletonList(adjuster);
      this.tsPacketBuffer = new ParsableByteArray(new byte[9400], 0);
      this.videoTrackSeen = new SparseBooleanArray();
      this.audioTrackSeen = new SparseBooleanArray();
      this.payloadReaders = new SparseArray();
      this.continuityCounters = new SparseIntArray();
      this.pesReader = new DurationReader((byte) 1);
      this.output = ExtractorOutput.PLACEHOLDER;
      this.firstPacketPosition = -1;
      this.videoTrackSeen.clear();
      SparseArray readers = this.payloadReaders;
      readers.clear();
      SparseArray initialReaders = new SparseArray();
      int size = initialReaders.size();

      for (int index = 0; index < size; ++index) {
         this.payloadReaders.put(initialReaders.keyAt(index), (PayloadReader)initialReaders.valueAt(index));
      }

      // PID 0 carries the program association table, so its reader is registered before any packet
      // is parsed.
      this.payloadReaders.put(0, new SectionReader(new PatReader(this)));
   }

   @Override
   public final int read(ExtractorInput input, PositionHolder positionHolder) throws ParserException {
      long inputLength = ((DefaultExtractorInput)input).length;
      if (this.seenPat) {
         long pcrValue = -9223372036854775807L;
         DurationReader durationReader = this.pesReader;
         // Runs only for inputs of known length until durationRead is set; every branch returns,
         // so packet parsing waits for it.
         if (inputLength != -1L && !durationReader.durationRead) {
            int pcrPid = this.firstPacketPosition;
            TimestampAdjuster adjuster = durationReader.timestampAdjuster;
            if (pcrPid <= 0) {
               durationReader.finish((DefaultExtractorInput) input);
               return 0;
            }

            ParsableByteArray buffer;
            DefaultExtractorInput extractorInput;
            if (!durationReader.lastPcrRead) {
               extractorInput = (DefaultExtractorInput)input;
               long inputSize = extractorInput.length;
               // Searches at most the last 112800 bytes (600 packets): for a 1,000,000-byte input
               // the window starts at 887200, and returning 1 asks the caller to seek there first.
               int bytesToSearch = (int)Math.min(112800L, inputSize);
               long searchStart = inputSize - (long)bytesToSearch;
               if (extractorInput.position != searchStart) {
                  positionHolder.position = searchStart;
                  return 1;
               }

               buffer = durationReader.buffer;
               buffer.reset(bytesToSearch);
               extractorInput.peekBufferPosition = 0;
               extractorInput.peekFully(buffer.data, 0, bytesToSearch, false);
               int start = buffer.position;
               int limit = buffer.limit;

               // search backwards for a position with five sync bytes (71) in a row of packets
               label134:
               for (int searchPosition = limit - 188; searchPosition >= start; --searchPosition) {
                  byte[] data = buffer.data;
                  int packetOffset = -4;
                  int syncCount = 0;

                  // Checks the nine packet-aligned positions from four packets before to four
                  // after searchPosition, and any miss resets syncCount, so five sync bytes must
                  // be consecutive; near the window end, offsets -4 to 0 must all match.
                  while (packetOffset <= 4) {
                     int checkPosition = searchPosition + packetOffset * 188;
                     if (checkPosition < start || checkPosition >= limit || data[checkPosition] != 71) {
                        syncCount = 0;
                        ++packetOffset;
                        continue;
                     }

                     ++syncCount;
                     if (syncCount == 5) {
                        // If the confirmed packet holds no PCR on pcrPid, the search moves one
                        // byte back.
                        long pcr = TsUtil.readPcrFromPacket(buffer, searchPosition, pcrPid);
                        if (pcr != -9223372036854775807L) {
                           pcrValue = pcr;
                           break label134;
                        }

                        continue label134;
                     }

                     ++packetOffset;
                  }
               }

               // Stored even when unset, so the next call ends the pass through the check below.
               durationReader.lastPcr = pcrValue;
               durationReader.lastPcrRead = true;
               return 0;
            }

            if (durationReader.lastPcr == -9223372036854775807L) {
               durationReader.finish((DefaultExtractorInput) input);
               return 0;
            }

            if (!durationReader.firstPcrRead) {
               extractorInput = (DefaultExtractorInput)input;
               int bytesToSearch = (int)Math.min(112800L, extractorInput.length);
               // The first PCR is taken from the first 112800 bytes, so the input must be at
               // position 0.
               if (extractorInput.position != 0L) {
                  positionHolder.position = 0L;
                  return 1;
               }

               buffer = durationReader.buffer;
               buffer.reset(bytesToSearch);
               extractorInput.peekBufferPosition = 0;
               extractorInput.peekFully(buffer.data, 0, bytesToSearch, false);
               int searchPosition = buffer.position;
               int limit = buffer.limit;
               long value;

               while (true) {
                  if (searchPosition >= limit) {
                     value = -9223372036854775807L;
                     break;
                  }

                  // Here a single sync byte is enough; the first packet with a PCR on pcrPid wins.
                  if (buffer.data[searchPosition] == 71) {
                     value = TsUtil.readPcrFromPacket(buffer, searchPosition, pcrPid);
                     if (value != -9223372036854775807L) {
                        break;
                     }
                  }

                  ++searchPosition;
               }

               durationReader.firstPcr = value;
               durationReader.firstPcrRead = true;
               return 0;
            } else {
               long firstPcr = durationReader.firstPcr;
               if (firstPcr == -9223372036854775807L) {
                  durationReader.finish((DefaultExtractorInput) input);
                  return 0;
               } else {
                  // The later PCR goes through adjustLaterTimestamp, and the difference is the
                  // duration in microseconds.
                  long minPositionUs = adjuster.adjustTimestamp(firstPcr);
                  durationReader.durationUs = adjuster.adjustLaterTimestamp(durationReader.lastPcr) - minPositionUs;
                  durationReader.finish((DefaultExtractorInput) input);
                  return 0;
               }
            }
         }

         // A known duration yields a TsBinarySearchSeeker over the whole input and its seek map;
         // otherwise an unseekable map is published.
         if (!this.seenPmt) {
            this.seenPmt = true;
            long durationUs = durationReader.durationUs;
            if (durationUs != -9223372036854775807L) {
               TimestampAdjuster pcrAdjuster = durationReader.timestampAdjuster;
               int pcrPid = this.firstPacketPosition;
               ClockSource clockSource = new ClockSource((byte) 9);
               ComplexColor timestampSeeker = new ComplexColor(pcrPid, pcrAdjuster);
               TsBinarySearchSeeker searchSeeker = new TsBinarySearchSeeker(clockSource, timestampSeeker, durationUs, durationUs + 1L, 0L, inputLength, 188L, 940);
               this.sampleReader = searchSeeker;
               this.output.seekMap((IndexSeekMap) searchSeeker.seekMap);
            } else {
               this.output.seekMap(new UnseekableSeekMap(durationUs));
            }
         }

         if (this.pendingSeek) {
            // seek(0, 0) clears buffers, counters and readers; a seek is requested only if the
            // input is not already at 0.
            this.pendingSeek = false;
            this.seek(0L, 0L);
            if (((DefaultExtractorInput)input).position != 0L) {
               positionHolder.position = 0L;
               return 1;
            }
         }

         BinarySearchSeeker seeker = this.sampleReader;
         // While a seek operation is pending, the seeker drives reading and packet parsing is
         // skipped.
         if (seeker != null && (TimeInterpolator)seeker.seekOperation != null) {
            return seeker.handlePendingSeek((DefaultExtractorInput)input, positionHolder);
         }
      }

      ParsableByteArray packetBuffer = this.tsPacketBuffer;
      byte[] data = packetBuffer.data;
      // Compacts when less than one packet of room remains: with position 9300 and limit 9350, the
      // 50 unread bytes move to offset 0.
      if (9400 - packetBuffer.position < 188) {
         int bytesLeft = packetBuffer.bytesLeft();
         if (bytesLeft > 0) {
            System.arraycopy(data, packetBuffer.position, data, 0, bytesLeft);
         }

         packetBuffer.reset(data, bytesLeft);
      }

      while(packetBuffer.bytesLeft() < 188) {
         int writePosition = packetBuffer.limit;
         int bytesRead = ((DefaultExtractorInput)input).read(data, writePosition, 9400 - writePosition);
         // At end of input, PES readers in state 3 with payloadSize -1 are given an empty buffer
         // with flag 1, the payload-unit-start flag, before -1 is returned.
         if (bytesRead == -1) {
            for(int index = 0; index < this.payloadReaders.size(); ++index) {
               PayloadReader reader = (PayloadReader)this.payloadReaders.valueAt(index);
               if (reader instanceof PesPayloadReader) {
                  PesPayloadReader pesPayloadReader = (PesPayloadReader)reader;
                  if (pesPayloadReader.state == 3 && pesPayloadReader.payloadSize == -1) {
                     pesPayloadReader.consume(1, new ParsableByteArray());
                  }
               }
            }

            return -1;
         }

         packetBuffer.setLimit(writePosition + bytesRead);
      }

      int searchStart = packetBuffer.position;
      int limit = packetBuffer.limit;
      byte[] packetData = packetBuffer.data;
      int syncPosition = searchStart;

      // skip to the next sync byte (71)
      while(syncPosition < limit && packetData[syncPosition] != 71) {
         ++syncPosition;
      }

      packetBuffer.setPosition(syncPosition);
      int packetEnd = syncPosition + 188;
      int bufferLimit = packetBuffer.limit;
      // Bytes before the sync byte are dropped; if the whole packet is not buffered yet, returning
      // 0 lets the next call read more.
      if (packetEnd > bufferLimit) {
         return 0;
      }

      int header = packetBuffer.readInt();
      // 0x800000 is the transport error indicator; such packets are skipped whole.
      if ((8388608 & header) != 0) {
         packetBuffer.setPosition(packetEnd);
         return 0;
      }

      int flags;
      if ((4194304 & header) != 0) {
         flags = 1;
      } else {
         flags = 0;
      }

      // The 13-bit PID is in bits 8 to 20: header 0x47410011 gives PID 256, unit start set, no
      // adaptation field, payload present and counter 1.
      int pid = (2096896 & header) >> 8;
      boolean adaptationFieldExists = (header & 32) != 0;
      PayloadReader payloadReader;
      if ((header & 16) != 0) {
         payloadReader = (PayloadReader) this.payloadReaders.get(pid);
      } else {
         payloadReader = null;
      }

      if (payloadReader == null) {
         packetBuffer.setPosition(packetEnd);
         return 0;
      }

      int counter = header & 15;
      SparseIntArray counters = this.continuityCounters;
      // A new PID defaults to counter - 1, so its first packet counts as in order; an equal
      // counter marks a duplicate.
      int previousCounter = counters.get(pid, counter - 1);
      counters.put(pid, counter);
      if (previousCounter == counter) {
         packetBuffer.setPosition(packetEnd);
         return 0;
      }

      ++previousCounter;
      // Counters wrap at 16, so 15 then 0 is in order; any other jump resets the reader through
      // seek().
      if (counter != (previousCounter & 0xF)) {
         payloadReader.seek();
      }

      if (adaptationFieldExists) {
         // Bit 64 is the random access indicator, passed on as flag 2; the flags byte counts
         // toward the length, so one byte fewer is skipped.
         int adaptationFieldLength = packetBuffer.readUnsignedByte();
         flags |= (packetBuffer.readUnsignedByte() & 64) != 0 ? 2 : 0;
         --adaptationFieldLength;
         packetBuffer.skipBytes(adaptationFieldLength);
      }

      boolean wasSeenPat = this.seenPat;
      if (wasSeenPat || !this.audioTrackSeen.get(pid, false)) {
         // The limit is narrowed to the packet end so the reader cannot read into the next packet,
         // then restored.
         packetBuffer.setLimit(packetEnd);
         payloadReader.consume(flags, packetBuffer);
         packetBuffer.setLimit(bufferLimit);
      }

      // wasSeenPat was taken before consume, so this detects seenPat being set by this packet.
      if (!wasSeenPat && this.seenPat && inputLength != -1L) {
         this.pendingSeek = true;
      }

      packetBuffer.setPosition(packetEnd);
      return 0;
   }

   @Override
   public final boolean sniff(ExtractorInput input) {
      byte[] buffer = this.tsPacketBuffer.data;
      DefaultExtractorInput extractorInput = (DefaultExtractorInput)input;
      extractorInput.peekFully(buffer, 0, 940, false);

      // Accepts the first start below 188 whose byte, and the same byte in the next four packets,
      // are all 71; the highest index checked is 187 + 4 × 188 = 939, inside the 940 peeked bytes.
      for(int start = 0; start < 188; ++start) {
         int check = 0;

         while(true) {
            if (check < 5) {
               if (buffer[start + check * 188] == 71) {
                  ++check;
                  continue;
               }

               check = 0;
               break;
            }

            check = 1;
            break;
         }

         if (check != 0) {
            extractorInput.skipFully(start);
            return true;
         }
      }

      return false;
   }

   @Override
   public final void init(ExtractorOutput output) {
      // When bit 1 of mode is clear, the output is wrapped in a PedalStore with the parser
      // factory.
      if ((this.mode & 1) == 0) {
         output = new PedalStore(output, this.timestampAdjusterFactory);
      }

      this.output = output;
   }

   @Override
   public final void release() {
   }

   @Override
   public final void seek(long position, long timeUs) {
      SparseArray readers = this.payloadReaders;
      List adjusters = this.tsPayloadReaders;
      int size = adjusters.size();

      int index;
      for(int adjusterIndex = 0; adjusterIndex < size; ++adjusterIndex) {
         TimestampAdjuster adjuster = (TimestampAdjuster)adjusters.get(adjusterIndex);
         int unset = 1;
         long firstSampleTimestampUs;
         synchronized(adjuster) {
            firstSampleTimestampUs = adjuster.firstSampleTimestampUs;
         }

         if (firstSampleTimestampUs != -9223372036854775807L) {
            unset = 0;
         }

         // The adjuster is reset when it has no first-sample timestamp, or when its offset is set,
         // nonzero and differs from timeUs; offset 5000 with timeUs 0 resets it.
         int reset = unset;
         if (unset == 0) {
            long offsetUs = adjuster.getTimestampOffsetUs();
            if (offsetUs != -9223372036854775807L && offsetUs != 0L && offsetUs != timeUs) {
               reset = 1;
            }
         }

         if (reset != 0) {
            adjuster.reset(timeUs);
         }
      }

      if (timeUs != 0L) {
         BinarySearchSeeker seeker = this.sampleReader;
         if (seeker != null) {
            seeker.setSeekTarget(timeUs);
         }
      }

      ParsableByteArray packetBuffer = this.tsPacketBuffer;
      packetBuffer.reset(0);
      // Clearing the counters makes each PID's first packet after the seek count as in order.
      this.continuityCounters.clear();

      for(index = 0; index < readers.size(); ++index) {
         ((PayloadReader)readers.valueAt(index)).seek();
      }

   }
}
