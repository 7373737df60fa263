/*
 * Keeps a growable sequence of bits packed into int words, with bit i at words[i / 32] in bit
 * position i & 31. Appends first go through ensureCapacity, then write, then raise size, which
 * counts the bits written so far. getBit, toString and getSizeInBytes read the bits back using the
 * same layout.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int size;
    public int[] words;

    public BitVector() {
        this.size = 0;
        this.words = new int[1];
    }

    public final void appendBit(boolean bit) {
        this.ensureCapacity(this.size + 1);
        if(bit) {
            // Only 1 bits are written because new words start at zero. For example, when size is
            // 33 this sets bit 1 of words[1].
            this.words[this.size / 32] |= 1 << (this.size & 31);
        }
        ++this.size;
    }

    public final void appendBits(int value, int numBits) {
        if(numBits >= 0 && numBits <= 0x20) {
            // Grows the array once up front, so the per-bit ensureCapacity calls inside appendBit
            // always find room.
            this.ensureCapacity(this.size + numBits);
            while(numBits > 0) {
                boolean bit = true;
                // Bits go in from the most significant of the numBits down. For example, value 5
                // with numBits 3 appends 1, 0, 1.
                if((value >> numBits - 1 & 1) != 1) {
                    bit = false;
                }

                this.appendBit(bit);
                --numBits;
            }
            return;
        }

        Checks2.illegalArgument("Num bits must be between 0 and 32");
    }

    @Override
    public final Object clone() {
        // The copy gets its own word array, so later appends to either vector leave the other
        // unchanged.
        int[] copiedWords = this.words.clone();
        int copiedSize = this.size;
        BitVector copy = new BitVector(0);
        copy.words = copiedWords;
        copy.size = copiedSize;
        return copy;
    }

    public final void ensureCapacity(int newCapacity) {
        int currentCapacity = this.words.length;
        // Grows to exactly the number of words needed, not more. For example, with 1 word,
        // newCapacity 33 exceeds 32 and gives (33 + 31) / 32 = 2 words.
        if(newCapacity > 32 * currentCapacity) {
            int[] newWords = new int[(newCapacity + 31) / 32];
            System.arraycopy(this.words, 0, newWords, 0, currentCapacity);
            this.words = newWords;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof BitVector)) {
            return false;
        }

        BitVector otherVector = (BitVector)other;
        return this.size == otherVector.size && Arrays.equals(this.words, otherVector.words) ? true : false;
    }

    public final boolean getBit(int index) {
        // There is no check against size, so index must stay below 32 × words.length or the array
        // access throws.
        return (this.words[index / 32] & 1 << (index & 31)) != 0;
    }

    public final int getSizeInBytes() {
        // Rounds up to whole bytes: 9 bits need (9 + 7) / 8 = 2 bytes.
        return (this.size + 7) / 8;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.words) + this.size * 0x1F;
    }

    @Override
    public final String toString() {
        // A space goes before each group of 8 bits. For example, 10 bits give a space, 8 marks, a
        // space and 2 marks: 12 characters, matching the capacity 10 / 8 + 10 + 1.
        StringBuilder result = new StringBuilder(this.size / 8 + this.size + 1);
        int index = 0;
        while(index < this.size) {
            if((index & 7) == 0) {
                result.append(' ');
            }

            result.append(this.getBit(index) ? 'X' : '.');
            ++index;
        }

        return result.toString();
    }

    // Leaves the fields unset; clone() fills them in.
    public BitVector(int i) {}
}
