/*
 * Moves bytes between files, streams, arrays and ByteBuffers. mapFile loads a read-only mapping of
 * a file, readStream drains a stream into a heap or direct buffer, toByteArray extracts the bytes
 * up to the limit, and writeToFile writes a rewound buffer to disk. readStream shares one
 * 16384-byte scratch array across calls through bufferPool.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBuffers {
    /**
     * Holds at most one spare read array; a caller swaps in null when taking it, so no two threads
     * read into the same array at once.
     */
    public static final AtomicReference bufferPool = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            long size = file.length();
            // A MappedByteBuffer is indexed by int, so sizes above Integer.MAX_VALUE cannot be
            // mapped; an empty file is refused as well.
            if (size > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            if (size == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }
            randomAccessFile = new RandomAccessFile(file, "");
            fileChannel = randomAccessFile.getChannel();
            // load() pulls the mapped pages into memory up front, and the mapping stays valid
            // after the channel and file are closed below.
            MappedByteBuffer mappedByteBufferLoad = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size).load();
            try {
                fileChannel.close();
            } catch (IOException unused) {
            }
            try {
                randomAccessFile.close();
            } catch (IOException unused2) {
            }
            return mappedByteBufferLoad;
        } catch (Throwable th) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused3) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused4) {
                }
            }
            throw th;
        }
    }

    public static ByteBuffer readStream(InputStream inputStream, boolean z) throws IOException {
        AtomicReference atomicReference = bufferPool;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bArr = (byte[]) atomicReference.getAndSet(null);
        if (bArr == null) {
            bArr = new byte[16384];
        }
        try {
            while (true) {
                int i2 = inputStream.read(bArr);
                if (i2 >= 0) {
                    byteArrayOutputStream.write(bArr, 0, i2);
                } else {
                    // The array goes back to the pool at end of stream, and in the catch below on
                    // failure, so the next call can reuse it.
                    atomicReference.set(bArr);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    if (z) {
                        byte[] bArr2 = byteArray;
                        return ByteBuffer.wrap(bArr2);
                    }
                    byte[] bArr3 = byteArray;
                    // put leaves the position at the end, so the buffer is rewound; for example
                    // 40000 bytes yield a direct buffer with position 0 and limit 40000.
                    return rewind(ByteBuffer.allocateDirect(byteArray.length).put(bArr3));
                }
            }
        } catch (Throwable th) {
            atomicReference.set(bArr);
            throw th;
        }
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        // Calling through Buffer binds to the method Buffer declares rather than the ByteBuffer
        // override, so it links on older runtimes too; only the position moves, not the limit.
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static byte[] toByteArray(ByteBuffer byteBuffer) {
        ArraySlice slice;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            slice = new ArraySlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            slice = null;
        }
        // The backing array itself is returned only when the buffer is writable and the array runs
        // exactly from offset 0 to the limit, so the caller then shares storage with the buffer; a
        // 10-byte array with limit 6 is copied into a new 6-byte array instead.
        if (slice != null && slice.offset == 0 && slice.length == ((byte[]) slice.array).length) {
            return byteBuffer.array();
        }
        // Reading through a read-only duplicate leaves the caller's buffer position untouched.
        ByteBuffer byteBufferAsReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
        byte[] bArr = new byte[byteBufferAsReadOnlyBuffer.limit()];
        ((Buffer) byteBufferAsReadOnlyBuffer).position(0);
        byteBufferAsReadOnlyBuffer.get(bArr);
        return bArr;
    }

    public static void writeToFile(ByteBuffer byteBuffer, File file) throws IOException {
        rewind(byteBuffer);
        FileChannel fileChannel = null;
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "");
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            // force(false) pushes the written contents to storage without also forcing file
            // metadata.
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        } catch (Throwable th) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException unused) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException unused2) {
                }
            }
            throw th;
        }
        try {
            fileChannel.close();
        } catch (IOException unused3) {
        }
        try {
            randomAccessFile.close();
        } catch (IOException unused4) {
        }
    }

    /** A buffer's backing array with its offset and length (Glide ByteBufferUtil's SafeArray). */
    static final class ArraySlice {
        final Object array;
        final int offset;
        final int length;

        ArraySlice(byte[] array, int offset, int length) {
            this.array = array;
            this.offset = offset;
            this.length = length;
        }
    }
}
