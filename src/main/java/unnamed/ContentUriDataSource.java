/*
 * Streams bytes for a URI through ContentResolver file descriptors, following the open, read,
 * close cycle of its AbstractDataSource base. open normalizes the URI, opens a descriptor, skips
 * the stream to the requested position and works out bytesRemaining. read then draws from the
 * stream and counts bytes down, and close releases the stream and the descriptor. The fields are
 * shared across the three calls: read needs a prior successful open, and close resets everything
 * so the object can be opened again. Failures surface as ContentDataSourceException with code
 * 2000, 2005 or 2008.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import androidx.media3.datasource.ContentDataSource$ContentDataSourceException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ContentUriDataSource extends AbstractDataSource {
    public final ContentResolver resolver;
    public Uri uri;
    public AssetFileDescriptor descriptor;
    public FileInputStream stream;
    /**
     * -1 means the length is unknown and reads are bounded only by the stream; 0 makes read report
     * end of input.
     */
    public long bytesRemaining;
    /**
     * Set only once open has fully succeeded, so close fires onTransferEnded once for each
     * successful open and never after a failed one.
     */
    public boolean opened;

    public ContentUriDataSource(Context context) {
        super(false);
        this.resolver = context.getContentResolver();
    }

    @Override
    public final long open(final SourceSpec dataSpec) {
        try {
            boolean contentScheme;
            AssetFileDescriptor descriptor;
            Bundle bundle;
            try {
                long length;
                long noOfBytesToRead;
                Uri uri = dataSpec.uri;
                length = dataSpec.length;
                noOfBytesToRead = dataSpec.position;
                uri = uri.normalizeScheme();
                this.uri = uri;
                // Listeners are told about initialization before anything is resolved, so they
                // hear of it even when opening then fails.
                this.onTransferInitializing();
                contentScheme = "content".equals(uri.getScheme());
                ContentResolver resolver = this.resolver;
                if (contentScheme) {
                    bundle = new Bundle();
                    // Content URIs get a typed descriptor for any MIME type, with the MediaStore
                    // extra asking the provider for the media in its original format rather than a
                    // transcoded one.
                    bundle.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
                    descriptor = resolver.openTypedAssetFileDescriptor(uri, "*/*", bundle);
                } else {
                    descriptor = resolver.openAssetFileDescriptor(uri, "r");
                }

                this.descriptor = descriptor;
                if (descriptor == null) {
                    throw new ContentDataSource$ContentDataSourceException(2000, new IOException("Could not open file descriptor for: " + uri));
                } else {
                    long descriptorLength = descriptor.getLength();
                    FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
                    this.stream = stream;
                    // When the length is known, a start position beyond it is rejected with 2008;
                    // for example, position 150 in a 100-byte descriptor.
                    if (descriptorLength != -1L && noOfBytesToRead > descriptorLength) {
                        throw new ContentDataSource$ContentDataSourceException(2008, (Throwable)null);
                    } else {
                        long offsetToSkip = descriptor.getStartOffset();
                        // The descriptor's data may begin at getStartOffset within the underlying
                        // file, so both are skipped together and the offset subtracted back out;
                        // with offset 40 and position 10, skip(50) returning 50 gives 10, which
                        // matches, while a short skip fails with 2008.
                        long streamDataToSkip = stream.skip(offsetToSkip + noOfBytesToRead) - offsetToSkip;
                        if (streamDataToSkip != noOfBytesToRead) {
                            throw new ContentDataSource$ContentDataSourceException(2008, (Throwable)null);
                        } else {
                            // AssetFileDescriptor reports -1 for an unknown length; the channel
                            // size minus the current position is then used, and a size of 0 leaves
                            // the length unknown.
                            if (descriptorLength == -1L) {
                                FileChannel channel = stream.getChannel();
                                long channelSize = channel.size();
                                if (channelSize == 0L) {
                                    this.bytesRemaining = -1L;
                                } else {
                                    long remaining = channelSize - channel.position();
                                    this.bytesRemaining = remaining;
                                    if (remaining < 0L) {
                                        throw new ContentDataSource$ContentDataSourceException(2008, (Throwable)null);
                                    }
                                }
                            } else {
                                // With a known length, the bytes left are the length minus the
                                // bytes skipped, for example 100 - 10 = 90.
                                long dataLength = descriptorLength - streamDataToSkip;
                                this.bytesRemaining = dataLength;
                                if (dataLength < 0L) {
                                    throw new ContentDataSource$ContentDataSourceException(2008, (Throwable)null);
                                }
                            }

                            long clampedRemaining;
                            // A requested length caps what is readable: 90 remaining with 30
                            // requested gives 30, and an unknown remaining count takes the
                            // requested 30 outright.
                            if (length != -1L) {
                                clampedRemaining = this.bytesRemaining;
                                if (clampedRemaining == -1L) {
                                    clampedRemaining = length;
                                } else {
                                    clampedRemaining = Math.min(clampedRemaining, length);
                                }

                                this.bytesRemaining = clampedRemaining;
                            }

                            this.opened = true;
                            this.onTransferStarted(dataSpec);
                            // The caller gets its own requested length when it gave one, otherwise
                            // the computed remainder, which can be -1.
                            if (length != -1L) {
                                return length;
                            } else {
                                return this.bytesRemaining;
                            }
                        }
                    }
                }
            } catch (ContentDataSource$ContentDataSourceException e) {
                throw e;
            } catch (IOException e) {
                // A missing file maps to 2005; any other I/O failure maps to 2000.
                throw new ContentDataSource$ContentDataSourceException(e instanceof FileNotFoundException ? 2005 : 2000, e);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked lets the checked exception leave open even though open does not
            // declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final void close() {
        try {
            this.uri = null;

            try {
                FileInputStream stream = this.stream;
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                throw new ContentDataSource$ContentDataSourceException(2000, e);
            } finally {
                this.stream = null;

                try {
                    AssetFileDescriptor descriptor = this.descriptor;
                    if (descriptor != null) {
                        descriptor.close();
                    }
                } catch (IOException e) {
                    throw new ContentDataSource$ContentDataSourceException(2000, e);
                } finally {
                    this.descriptor = null;
                    if (this.opened) {
                        this.opened = false;
                        this.onTransferEnded();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final int read(final byte[] buffer, int offset, int length) throws ContentDataSource$ContentDataSourceException {
        // A zero-length request returns 0 at once, without touching the stream or checking the
        // remaining count.
        if (length == 0) {
            return 0;
        } else if (this.bytesRemaining == 0L) {
            return -1;
        } else {
            int bytesToRead = length;
            if (this.bytesRemaining != -1L) {
                // The cast cannot overflow because the minimum never exceeds the int length; with
                // 5 bytes left and 4096 asked for, only 5 are read.
                bytesToRead = (int)Math.min(this.bytesRemaining, (long)length);
            }

            int bytesRead;
            try {
                bytesRead = this.stream.read(buffer, offset, bytesToRead);
            } catch (IOException e) {
                throw new ContentDataSource$ContentDataSourceException(2000, e);
            }

            // At end of stream, -1 is returned without adjusting the count or reporting any
            // transfer.
            if (bytesRead == -1) {
                return -1;
            }

            if (this.bytesRemaining != -1L) {
                this.bytesRemaining -= bytesRead;
            }

            // Only bytes actually delivered are reported, which can be fewer than were asked for.
            this.onBytesTransferred(bytesRead);
            return bytesRead;
        }
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
