/*
 * Reads and writes primitive values at raw offsets within an object through sun.misc.Unsafe.
 * Doubles and floats pass through their long or int bit patterns. Booleans and bytes use
 * MemoryUtil helpers chosen by MemoryUtil.bigEndian. Every method switches on kind, but in each
 * method both branches run the same code, so kind does not change any result.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeFieldAccessor extends UnsafeAccessor {
    public final byte kind;

    public UnsafeFieldAccessor(Unsafe unsafe, byte kind) {
        // The superclass always receives 8; the caller's kind is kept separately in this class.
        super(unsafe, (byte)8);
        this.kind = kind;
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch(this.kind) {
            case 0:
                // The big-endian or little-endian helper is chosen from the static
                // MemoryUtil.bigEndian flag on every call.
                return MemoryUtil.bigEndian ? MemoryUtil.getBooleanBigEndian(offset, target) : MemoryUtil.getBooleanLittleEndian(offset, target);
            default:
                return MemoryUtil.bigEndian ? MemoryUtil.getBooleanBigEndian(offset, target) : MemoryUtil.getBooleanLittleEndian(offset, target);
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        byte kind = this.kind;
        Unsafe unsafe = this.unsafe;
        switch(kind) {
            case 0:
                // Reads 8 raw bytes as a long and reinterprets the bits, so 0x3FF0000000000000
                // gives 1.0.
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
            default:
                return Double.longBitsToDouble(unsafe.getLong(target, offset));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        byte kind = this.kind;
        Unsafe unsafe = this.unsafe;
        switch(kind) {
            case 0:
                // Reads 4 raw bytes the same way, so 0x3F800000 gives 1.0f.
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
            default:
                return Float.intBitsToFloat(unsafe.getInt(target, offset));
        }
    }

    @Override
    public final void putBoolean(long offset, Object target, boolean value) {
        switch(this.kind) {
            case 0:
                if (MemoryUtil.bigEndian) {
                    // true is stored as byte 1 and false as byte 0.
                    MemoryUtil.putByteBigEndian(offset, target, (byte)(value ? 1 : 0));
                } else {
                    MemoryUtil.putByteLittleEndian(offset, target, (byte)(value ? 1 : 0));
                }
                break;
            default:
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(offset, target, (byte)(value ? 1 : 0));
                } else {
                    MemoryUtil.putByteLittleEndian(offset, target, (byte)(value ? 1 : 0));
                }
        }
    }

    @Override
    public final void putByte(long offset, Object target, byte value) {
        switch(this.kind) {
            case 0:
                if (MemoryUtil.bigEndian) {
                    // The same helper choice as putBoolean applies, but the caller's byte is
                    // stored unchanged.
                    MemoryUtil.putByteBigEndian(offset, target, value);
                } else {
                    MemoryUtil.putByteLittleEndian(offset, target, value);
                }
                break;
            default:
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(offset, target, value);
                } else {
                    MemoryUtil.putByteLittleEndian(offset, target, value);
                }
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch(this.kind) {
            case 0:
                // doubleToLongBits maps every NaN to one canonical pattern, so a NaN's payload
                // bits are not kept.
                long bits = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, bits);
                break;
            default:
                bits = Double.doubleToLongBits(value);
                this.unsafe.putLong(target, offset, bits);
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        byte kind = this.kind;
        Unsafe unsafe = this.unsafe;
        switch(kind) {
            case 0:
                // floatToIntBits also maps every NaN to one canonical pattern before the 4-byte
                // write.
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
                break;
            default:
                unsafe.putInt(target, offset, Float.floatToIntBits(value));
        }
    }
}
