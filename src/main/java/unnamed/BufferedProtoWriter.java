/*
 * Encodes values in the protocol buffer wire format into a fixed byte array, and hands the array
 * to an OutputStream whenever a write needs more room than is left. Each tagged write builds its
 * tag as the field number shifted left by three, ORed with the wire type. It then appends the
 * payload through writeVarint32, writeVarint64, writeFixed32LE or writeFixed64LE. Those raw
 * helpers never check space, so callers reserve bytes first with ensureRoom, which flushes the
 * pending bytes when too few remain. position is the only mutable state: it is both the count of
 * bytes waiting in buffer and the index of the next write.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzpm;
import com.google.android.gms.internal.consent_sdk.zzps;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.consent_sdk.zzrq;

import java.io.IOException;
import java.io.OutputStream;

public final class BufferedProtoWriter extends zzpv {
  public final byte[] buffer;
  public final int limit;
  public final OutputStream out;
  /**
   * Number of pending bytes in buffer and the index where the next byte goes; it stays between 0
   * and limit.
   */
  public int position;
  
  public BufferedProtoWriter(OutputStream out, int limit) {
    super(0);

    // A negative size is rejected through Checks2 before anything is allocated.
    if (limit < 0) {
      Checks2.throwIllegalArgument("bufferSize must be >= 0");
      throw null;
    }

    // The buffer is never smaller than 20 bytes, so the largest ensureRoom reservation (20) always
    // fits once the buffer has been flushed; new BufferedProtoWriter(out, 8) still gets a 20-byte
    // buffer.
    this.limit = Math.max(limit, 20);

    this.buffer = new byte[this.limit]; if (out == null) { Checks.throwParameterIsNull("out"); throw null; }

    this.out = out;
  }

  /**
   * Passes the pending bytes to out and empties the buffer; out.flush is not called, so the stream
   * may still hold the data in its own buffers.
   */
  public final void flushBuffer() throws IOException
  {
    int position = this.position;
    out.write(buffer, 0, position);
    this.position = 0;
  }

  /**
   * Flushes only when fewer than required bytes remain and never grows the buffer, so required
   * must not exceed limit. For example, with limit 20, position 17 and required 5, the buffer is
   * flushed and writing restarts at 0.
   */
  public final void ensureRoom(int required) throws IOException
  {
    if (limit - position < required) {
      flushBuffer();
    }
  }

  /**
   * Stores the least significant byte first, so 0x12345678 becomes 78 56 34 12; there is no room
   * check, and callers reserve 4 bytes beforehand.
   */
  public final void writeFixed32LE(int value) { byte[] buffer = this.buffer; int position = this.position; buffer[position] = ((byte)value); buffer[(position + 1)] = ((byte)(value >> 8)); buffer[(position + 2)] = ((byte)(value >> 16)); buffer[(position + 3)] = ((byte)(value >> 24)); this.position = (position + 4); }
  
  /**
   * Same little-endian layout over eight bytes, so 1L becomes 01 followed by seven 00 bytes;
   * callers reserve 8 bytes first.
   */
  public final void writeFixed64LE(long value)
  {
    byte[] buffer = this.buffer;
    int position = this.position;
    buffer[position] = ((byte)(int)value);
    buffer[(position + 1)] = ((byte)(int)(value >> 8));
    buffer[(position + 2)] = ((byte)(int)(value >> 16));
    buffer[(position + 3)] = ((byte)(int)(value >> 24));
    buffer[(position + 4)] = ((byte)(int)(value >> 32));
    buffer[(position + 5)] = ((byte)(int)(value >> 40));
    buffer[(position + 6)] = ((byte)(int)(value >> 48));
    buffer[(position + 7)] = ((byte)(int)(value >> 56));
    this.position = (position + 8);
  }
  
  /**
   * Emits seven bits per byte, lowest group first, with 0x80 set on every byte but the last; 300
   * becomes 0xAC 0x02. The unsigned shift means a negative int always takes five bytes.
   */
  public final void writeVarint32(int value) {
    boolean useUnsafe = zzpv.c;
    byte[] buffer = this.buffer;
    // The static flag zzpv.c picks MemoryUtil.putByte over a plain array store; the two loops are
    // otherwise line for line the same.
    if (useUnsafe) {
      while (true) {
        int position = this.position;
        if ((value & ~0x7F) == 0) {
          this.position = position + 1;
          MemoryUtil.putByte(buffer, position, (byte)value);
          return;
        }
        this.position = position + 1;
        MemoryUtil.putByte(buffer, position, (byte)(value | 0x80));
        value >>>= 7;
      }
    }
    while (true) {
      int position = this.position;
      if ((value & ~0x7F) == 0) {
        this.position = position + 1;
        buffer[position] = (byte)value;
        return;
      }
      this.position = position + 1;
      buffer[position] = (byte)(value | 0x80);
      value >>>= 7;
    }
  }
  
  /**
   * The 64-bit counterpart of writeVarint32. Only the low int is needed each round because the
   * byte cast keeps just the low bits, and a negative long takes ten bytes.
   */
  public final void writeVarint64(long value) {
    boolean useUnsafe = zzpv.c;
    byte[] buffer = this.buffer;
    if (useUnsafe) {
      while (true) {
        int low = (int)value;
        int position = this.position;
        if ((value & ~0x7FL) == 0L) {
          this.position = position + 1;
          MemoryUtil.putByte(buffer, position, (byte)low);
          return;
        }
        this.position = position + 1;
        MemoryUtil.putByte(buffer, position, (byte)(low | 0x80));
        value >>>= 7;
      }
    }
    while (true) {
      int low = (int)value;
      int position = this.position;
      if ((value & ~0x7FL) == 0L) {
        this.position = position + 1;
        buffer[position] = (byte)low;
        return;
      }
      this.position = position + 1;
      buffer[position] = (byte)(low | 0x80);
      value >>>= 7;
    }
  }
  
  /**
   * Writes a tag with wire type 2 before the string, so field 1 gets the single tag byte 10.
   */
  @Override
  public final void t(int paramInt, String paramString) throws IOException
  {
    x((paramInt << 3) | 0x2);
    u(paramString);
  }
  
  /**
   * Writes the string as a length prefix followed by its UTF-8 bytes, choosing among three
   * encoding strategies by how much room the worst case needs.
   */
  @Override
  public final void u(String str) throws IOException
  {
    int maxVarintSize;
    int limit;
    int lengthVarintSize;
    int start;
    try
    {
      // Three bytes per UTF-16 char bounds the UTF-8 size, since a BMP char needs at most three
      // and a surrogate pair uses two chars for four bytes.
      int maxLength = str.length() * 3;
      maxVarintSize = zzpv.c(maxLength);
      int required = maxVarintSize + maxLength;
      limit = this.limit;
      // When the worst case cannot fit even in an empty buffer, the text is encoded into a
      // temporary array, and writeRawBytes may then send it straight to the stream.
      if (required > limit)
      {
        byte[] encoded = new byte[maxLength];
        int length = Utf8Encoder.encode(str, encoded, 0, maxLength);
        x(length);
        writeRawBytes(length, encoded);
        return;
      }
      // Otherwise the flush guarantees that the prefix and the whole encoded text fit contiguously
      // from position onward.
      if (required > limit - position) {
        flushBuffer();
      }
      lengthVarintSize = zzpv.c(str.length());
      start = position;
    }
    catch (UnpairedSurrogateException localUnpairedSurrogateException)
    {
      e(str, localUnpairedSurrogateException);
      return;
    }
    try
    {
      // In this branch the width of the length prefix is settled before encoding, so the text can
      // be encoded directly behind a reserved gap.
      if (lengthVarintSize == maxVarintSize)
      {
        // The length prefix has a known size, so the text is encoded in place behind it
        int dataStart = start + lengthVarintSize;
        position = dataStart;
        int end = Utf8Encoder.encode(str, buffer, dataStart, limit - dataStart);
        // Rewinds to fill the gap. For example, with start 0, a one-byte prefix and "hi" encoded
        // into bytes 1 and 2, end is 3 and the length written is 3-0-1 = 2. The prefix must take
        // exactly lengthVarintSize bytes to meet the text.
        position = start;
        writeVarint32(end - start - lengthVarintSize);
        position = end;
      }
      else
      {
        // Here the exact UTF-8 length is computed first, written, and then the string is encoded
        // after it in a second pass.
        int length = Utf8Encoder.encodedLength(str);
        writeVarint32(length);
        position = Utf8Encoder.encode(str, buffer, position, length);
      }
    }
    catch (UnpairedSurrogateException localUnpairedSurrogateException)
    {
      // Resets position to start, so any partly encoded bytes are dropped before e receives the
      // string.
      position = start;
      e(str, localUnpairedSurrogateException);
    }
    catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException)
    {
      // Index overruns during encoding are rethrown wrapped in zzps.
      throw new zzps(localArrayIndexOutOfBoundsException);
    }
  }
  
  /**
   * The first argument is a byte count rather than a field number: it is written as a varint
   * prefix, and that many bytes of the array follow.
   */
  @Override
  public final void h(int paramInt, byte[] paramArrayOfByte)
    throws IOException
  {
    x(paramInt);
    writeRawBytes(paramInt, paramArrayOfByte);
  }
  
  /**
   * Tags the field with wire type 2, then lets j write the prefix and body.
   */
  @Override
  public final void i(int paramInt, zzpm paramzzpm)
    throws IOException
  {
    x((paramInt << 3) | 0x2);
    j(paramzzpm);
  }
  
  /**
   * Writes the varint returned by g() on the argument, then passes this writer to its j method to
   * write the rest.
   */
  @Override
  public final void j(zzpm paramzzpm)
    throws IOException
  {
    x(paramzzpm.g());
    paramzzpm.j(this);
  }
  
  /**
   * Wire type 5 followed by four little-endian bytes; 14 reserved bytes cover a five-byte tag plus
   * the value.
   */
  @Override
  public final void k(int paramInt1, int paramInt2)
    throws IOException
  {
    ensureRoom(14);
    writeVarint32((paramInt1 << 3) | 0x5);
    writeFixed32LE(paramInt2);
  }
  
  /**
   * Untagged four-byte little-endian value.
   */
  @Override
  public final void l(int paramInt)
    throws IOException
  {
    ensureRoom(4);
    writeFixed32LE(paramInt);
  }
  
  /**
   * Wire type 1 followed by eight little-endian bytes.
   */
  @Override
  public final void m(int paramInt, long paramLong)
    throws IOException
  {
    ensureRoom(18);
    writeVarint32((paramInt << 3) | 0x1);
    writeFixed64LE(paramLong);
  }
  
  /**
   * Untagged eight-byte little-endian value.
   */
  @Override
  public final void n(long paramLong)
    throws IOException
  {
    ensureRoom(8);
    writeFixed64LE(paramLong);
  }
  
  /**
   * Tags with wire type 0. A negative value is sign-extended to long and written as ten bytes, so
   * -1 becomes nine 0xFF bytes followed by 0x01.
   */
  @Override
  public final void o(int paramInt1, int paramInt2)
    throws IOException
  {
    ensureRoom(20);
    writeVarint32(paramInt1 << 3);
    if (paramInt2 >= 0) {
      writeVarint32(paramInt2);
    } else {
      writeVarint64(paramInt2);
    }
  }
  
  /**
   * The untagged form of the same rule: non-negative values go through x and negative ones through
   * z.
   */
  @Override
  public final void p(int paramInt)
    throws IOException
  {
    if (paramInt >= 0) {
      x(paramInt);
    } else {
      z(paramInt);
    }
  }
  
  /**
   * Writes the varint from y() on the argument, then hands this writer to its f method.
   */
  @Override
  public final void q(zzrq paramzzrq)
    throws IOException
  {
    x(paramzzrq.y());
    paramzzrq.f(this);
  }
  
  /**
   * Builds a group: 11 and 12 are the start- and end-group tags of field 1 ((1<<3)|3 and
   * (1<<3)|4). Field 2 carries paramInt as a varint, and 26 is field 3 with wire type 2 ((3<<3)|2)
   * ahead of the message.
   */
  @Override
  public final void r(int paramInt, zzrq paramzzrq)
    throws IOException
  {
    x(11);
    w(2, paramInt);
    x(26);
    q(paramzzrq);
    x(12);
  }
  
  /**
   * Same group layout as r, with the field 3 payload written through i.
   */
  @Override
  public final void s(int paramInt, zzpm paramzzpm)
    throws IOException
  {
    x(11);
    w(2, paramInt);
    i(3, paramzzpm);
    x(12);
  }
  
  /**
   * paramInt2 is ORed in unmasked, so it must be below 8 to leave the field number bits untouched.
   */
  @Override
  public final void v(int paramInt1, int paramInt2)
    throws IOException
  {
    x((paramInt1 << 3) | paramInt2);
  }
  
  /**
   * Tags with wire type 0. Unlike o, a negative value here takes the five-byte form that
   * writeVarint32 produces.
   */
  @Override
  public final void w(int paramInt1, int paramInt2)
    throws IOException
  {
    ensureRoom(20);
    writeVarint32(paramInt1 << 3);
    writeVarint32(paramInt2);
  }
  
  /**
   * Reserving 5 bytes covers the longest writeVarint32 output.
   */
  @Override
  public final void x(int paramInt)
    throws IOException
  {
    ensureRoom(5);
    writeVarint32(paramInt);
  }
  
  /**
   * Wire type 0 tag followed by a 64-bit varint of up to ten bytes.
   */
  @Override
  public final void y(int paramInt, long paramLong)
    throws IOException
  {
    ensureRoom(20);
    writeVarint32(paramInt << 3);
    writeVarint64(paramLong);
  }
  
  /**
   * Reserving 10 bytes covers the longest writeVarint64 output.
   */
  @Override
  public final void z(long paramLong)
    throws IOException
  {
    ensureRoom(10);
    writeVarint64(paramLong);
  }
  
  /**
   * Copies the first paramInt bytes of the array, buffering them when they fit and otherwise
   * spilling across a flush.
   */
  public final void writeRawBytes(int paramInt, byte[] paramArrayOfByte) throws IOException
  {
    int position = this.position;
    int i = limit;
    int j = i - position;
    byte[] buffer = this.buffer;
    if (j >= paramInt)
    {
      System.arraycopy(paramArrayOfByte, 0, buffer, position, paramInt);
      this.position += paramInt;
      return;
    }
    // Fills the rest of the buffer and flushes it full.
    System.arraycopy(paramArrayOfByte, 0, buffer, position, j);
    this.position = i;
    flushBuffer();
    int remaining = paramInt - j;
    // The leftover goes into the emptied buffer if it fits, otherwise straight to out. With limit
    // 20, position 15 and 30 bytes: 5 are buffered and flushed, and the other 25 bypass the
    // buffer; with 12 bytes, 7 are left buffered.
    if (remaining <= i) {
      System.arraycopy(paramArrayOfByte, j, buffer, 0, remaining);
      this.position = remaining;
    } else {
      out.write(paramArrayOfByte, j, remaining);
    }
  }
  
  @Override
  public final void a(int paramInt, byte[] paramArrayOfByte)
    throws IOException
  {
    writeRawBytes(paramInt, paramArrayOfByte);
  }
  
  /**
   * Wire type 0 tag followed by a single byte, 1 for true and 0 for false.
   */
  @Override
  public final void g(int paramInt, boolean paramBoolean)
    throws IOException
  {
    ensureRoom(11);
    writeVarint32(paramInt << 3);
    int position = this.position;
    buffer[position] = paramBoolean ? (byte)1 : (byte)0;
    this.position = position + 1;
  }
  
  /**
   * Flushes only when the buffer is completely full, so the store below always has a free slot.
   */
  @Override
  public final void f(byte paramByte)
    throws IOException
  {
    if (position == limit) {
      flushBuffer();
    }
    int position = this.position;
    buffer[position] = paramByte;
    this.position = position + 1;
  }
}
