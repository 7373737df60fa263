/*
 * Immutable frame value holding a program counter, a symbol, an optional file name, an offset and
 * an importance level, with equals, hashCode and toString built over all five. Equality and
 * hashing use the same fields, and both treat a null file as a value of its own. symbol must be
 * non-null, since equals and hashCode call its methods.
 */
package unnamed;

public final class StackFrame extends FrameInfo {
    public final String file;

    public final int importance;

    public final long offset;

    public final long pc;

    public final String symbol;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FrameInfo)) {
            return false;
        }
        // The instanceof test admits any FrameInfo, but the cast needs a StackFrame, so another
        // FrameInfo subclass makes it throw ClassCastException.
        StackFrame other = (StackFrame) ((FrameInfo) obj);
        if (this.pc == other.pc && this.symbol.equals(other.symbol)) {
            String otherFile = other.file;
            String thisFile = this.file;
            // Two null files match, and a null file never matches a non-null one.
            if (thisFile != null ? !thisFile.equals(otherFile) : otherFile != null) {
                return false;
            }
            long thisOffset = this.offset;
            long otherOffset = other.offset;
            if (thisOffset == otherOffset && this.importance == other.importance) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long pcValue = this.pc;
        long offsetValue = this.offset;
        int symbolHash = this.symbol.hashCode();
        String fileName = this.file;
        int offsetHash = Long.hashCode(offsetValue);
        // pc folds to an int as (pc >>> 32) ^ pc, the value Long.hashCode gives; 0x100000002
        // becomes 1 ^ 2 = 3. Symbol, file (0 when null), offset and importance are then mixed in
        // by xor and multiplication by 1000003.
        return ((((((symbolHash ^ ((((int) ((pcValue >>> 32) ^ pcValue)) ^ 1000003) * 1000003)) * 1000003) ^ (fileName != null ? fileName.hashCode() : 0)) * 1000003) ^ offsetHash) * 1000003) ^ this.importance;
    }

    @Override
    public final String toString() {
        long pcValue = this.pc;
        String symbolName = this.symbol;
        String fileName = this.file;
        long offsetValue = this.offset;
        int importanceValue = this.importance;
        // Output looks like Frame{pc=16, symbol=main, file=null, offset=4, importance=0}, with
        // numbers in decimal.
        StringBuilder sb = new StringBuilder("Frame{pc=");
        sb.append(pcValue);
        sb.append(", symbol=");
        sb.append(symbolName);
        sb.append(", file=");
        sb.append(fileName);
        sb.append(", offset=");
        sb.append(offsetValue);
        sb.append(", importance=");
        sb.append(importanceValue);
        sb.append("}");
        return sb.toString();
    }

    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
