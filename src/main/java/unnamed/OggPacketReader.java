/*
 * Rebuilds Ogg packets from pages. readPacket reads page headers into header, follows each page's
 * lacing values, and appends segment data to payload until a lacing value below 255 ends a packet.
 * Packets that span pages are joined, and segmentIndex records where the next read resumes, with
 * -1 meaning a new page must be read. The second constructor reuses the same fields to hold ad
 * request settings, which the MediationAdRequest getters return; each use casts the fields to its
 * own types, so one instance serves only one of the two roles.
 */
package unnamed;

import android.location.Location;

import androidx.media3.common.ParserException;

import com.google.android.gms.ads.mediation.MediationAdRequest;

import java.io.EOFException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class OggPacketReader implements MediationAdRequest {

    public final Object header;
    public final Object payload;
    /**
     * The next lacing segment to read on the current page, or -1 when the next pass must start a
     * new page; in an ad request it holds the child-directed value.
     */
    public int segmentIndex;
    /**
     * True once payload holds a complete packet, and the next readPacket call clears the buffer
     * first.
     */
    public boolean packetEnded;
    /**
     * The number of lacing values used by the last readLacingValue call.
     */
    public int lacingBytesRead;

    public OggPacketReader() {
        this.header = new PageHeader();
        // ensureCapacity grows this buffer when a packet needs more room.
        this.payload = new PacketBuffer(new byte[65025], 0);
        this.segmentIndex = -1;
    }

    /**
     * Builds the ad request form: keywords go in header, the testing flag in packetEnded, the two
     * treatment values in segmentIndex and lacingBytesRead, and the content rating in payload.
     */
    public OggPacketReader(HashSet keywords, boolean testing, int childDirectedTreatment, int underAgeTreatment, String maxAdContentRating) {
        this.header = keywords;
        this.packetEnded = testing;
        this.segmentIndex = childDirectedTreatment;
        this.lacingBytesRead = underAgeTreatment;
        this.payload = maxAdContentRating;
    }

    /**
     * Adds up lacing values from startSegment until one is below 255 or the page runs out,
     * counting them in lacingBytesRead. For values 255, 255, 10 starting at 0, it returns 520 with
     * lacingBytesRead 3. If the page ends on a 255, the sum is returned with the packet still
     * open.
     */
    public final int readLacingValue(int startSegment) {
        int size = 0;
        this.lacingBytesRead = 0;
        int value;
        do {
            PageHeader pageHeader = (PageHeader) this.header;
            int index = startSegment + this.lacingBytesRead;
            if (index >= pageHeader.pageSegmentCount) {
                return size;
            }
            this.lacingBytesRead = this.lacingBytesRead + 1;
            value = pageHeader.laceValues[index];
            size += value;
        } while (value == 255);
        return size;
    }

    public final boolean readPacket(PacketInput input) throws ParserException {
        PageHeader pageHeader = (PageHeader) this.header;
        PacketBuffer buffer = (PacketBuffer) this.payload;
        Assertions2.checkArgument(input != null);
        // A packet returned by the previous call is discarded here, so callers must use payload
        // before calling again.
        if (this.packetEnded) {
            this.packetEnded = false;
            buffer.setPosition(0);
            buffer.setLimit(0);
        }

        while (!this.packetEnded) {
            int segment = this.segmentIndex;
            if (segment < 0) {
                // False from either header step means there is no further page, and no packet is
                // returned.
                if (!pageHeader.populate(input, -1L) || !pageHeader.readHeader(input, true)) {
                    return false;
                }

                int bytesToSkip = pageHeader.headerSize;
                // Flag bit 1 marks a page that continues a packet from the previous page. With an
                // empty buffer that earlier part was never read, so its remaining segments are
                // skipped along with the header.
                if ((pageHeader.flags & 1) == 1 && buffer.limit == 0) {
                    bytesToSkip += readLacingValue(0);
                    segment = this.lacingBytesRead;
                } else {
                    segment = 0;
                }

                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.skipFully(bytesToSkip);
                } catch (EOFException eOFException) {
                    return false;
                }
                this.segmentIndex = segment;
            }

            // segment equals segmentIndex here, because a newly read page stores it just above.
            int size = readLacingValue(segment);
            int nextSegment = this.segmentIndex + this.lacingBytesRead;
            if (size > 0) {
                buffer.ensureCapacity(buffer.limit + size);
                byte[] data = buffer.data;
                int offset = buffer.limit;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.readFully(data, offset, size, false);
                } catch (EOFException eOFException) {
                    return false;
                }
                buffer.setLimit(buffer.limit + size);
                // The packet ends when the last lacing value read is below 255; a final 255 means
                // it goes on in a later segment or page.
                this.packetEnded = pageHeader.laceValues[nextSegment - 1] != 255;
            }
            // Reaching the page's segment count makes the next loop pass read a new page.
            if (nextSegment == pageHeader.pageSegmentCount) {
                nextSegment = -1;
            }
            this.segmentIndex = nextSegment;
        }

        return true;
    }

    @Override
    public final Date getBirthday() {
        return null;
    }

    @Override
    public final int getGender() {
        return 0;
    }

    @Override
    public final Set getKeywords() {
        // This works only on an instance built by the ad request constructor; on a packet reader,
        // header is a PageHeader and the cast fails.
        return (HashSet) this.header;
    }

    @Override
    public final Location getLocation() {
        return null;
    }

    @Override
    public final String getMaxAdContentRating() {
        return (String) this.payload;
    }

    @Override
    public final boolean isDesignedForFamilies() {
        return false;
    }

    @Override
    public final boolean isTesting() {
        return this.packetEnded;
    }

    @Override
    public final int taggedForChildDirectedTreatment() {
        return this.segmentIndex;
    }

    @Override
    public final int taggedForUnderAgeTreatment() {
        return this.lacingBytesRead;
    }
}
