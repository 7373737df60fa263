/*
 * Success case of Result wrapping one value, which may be null. Equality and hash depend only on
 * that value, and toString prints Success(data=value).
 */
package unnamed;

import java.util.Objects;

public final class SuccessResult extends Result {

    public final Object value;

    public SuccessResult(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SuccessResult) {
                SuccessResult success = (SuccessResult) other;
                if (Objects.equals(this.value, success.value)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A null value hashes to 0, matching Objects.equals, which treats two nulls as equal.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.value + ")";
    }
}
