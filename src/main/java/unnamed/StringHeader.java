/*
 * Wraps one string; equality and hash follow the string, and toString prints it as
 * StringHeaderFactory{value='...'}.
 */
package unnamed;

public final class StringHeader {
    public final String value;

    public StringHeader(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StringHeader)) {
            return false;
        }
        // A null value makes equals and hashCode throw NullPointerException.
        return this.value.equals(((StringHeader) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return HashCombiner.concat(new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
