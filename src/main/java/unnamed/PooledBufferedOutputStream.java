/*
 * Buffers writes to a FileOutputStream in a byte array borrowed from a ByteArrayPool, sending the
 * array to the file each time it fills and on flush. close flushes, closes the file stream, then
 * gives the array back; writing after close fails, since buffer is then null.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
    public int count;
    public final FileOutputStream out;
    public final ByteArrayPool bufferPool;
    public byte[] buffer;

    public PooledBufferedOutputStream(FileOutputStream fileOutputStream, ByteArrayPool byteArrayPool) {
        this.out = fileOutputStream;
        this.bufferPool = byteArrayPool;
        this.buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        FileOutputStream fileOutputStream = this.out;
        try {
            flush();
        } finally {
            fileOutputStream.close();
        }
        // Hand the buffer back to the pool once the stream is closed
        byte[] bArr = this.buffer;
        // The null check keeps a second close from putting the same array into the pool again.
        if (bArr != null) {
            this.bufferPool.put(bArr);
            this.buffer = null;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        int i = this.count;
        FileOutputStream fileOutputStream = this.out;
        if (i > 0) {
            fileOutputStream.write(this.buffer, 0, i);
            this.count = 0;
        }
        fileOutputStream.flush();
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        int iMin;
        int i3 = 0;
        do {
            int i4 = i2 - i3;
            int i5 = i + i3;
            int i6 = this.count;
            FileOutputStream fileOutputStream = this.out;
            // When nothing is pending, a chunk at least as large as the buffer bypasses it
            // entirely, avoiding a needless copy.
            if (i6 == 0 && i4 >= this.buffer.length) {
                fileOutputStream.write(bArr, i5, i4);
                return;
            }
            // Otherwise as much as fits is copied and a full buffer is written out; with a
            // 65536-byte buffer, count 100 and 70000 bytes, 65436 bytes fill and drain it, then
            // the remaining 4564 stay buffered.
            iMin = Math.min(i4, this.buffer.length - i6);
            System.arraycopy(bArr, i5, this.buffer, this.count, iMin);
            int i7 = this.count + iMin;
            this.count = i7;
            i3 += iMin;
            byte[] bArr2 = this.buffer;
            if (i7 == bArr2.length && i7 > 0) {
                fileOutputStream.write(bArr2, 0, i7);
                this.count = 0;
            }
        } while (i3 < i2);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        write(bArr, 0, bArr.length);
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        byte[] bArr = this.buffer;
        int i2 = this.count;
        int i3 = i2 + 1;
        this.count = i3;
        bArr[i2] = (byte) i;
        // A full buffer is drained at once, so count stays below buffer.length between calls and
        // the next byte always has a slot.
        if (i3 == bArr.length && i3 > 0) {
            this.out.write(bArr, 0, i3);
            this.count = 0;
        }
    }
}
