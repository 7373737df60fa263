/*
 * Key built from up to three classes, compared and hashed by all three.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class cls, Class cls2, Class thirdClass) {
        this.first = cls;
        this.second = cls2;
        this.third = thirdClass;
    }

    public MultiClassKey() {
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MultiClassKey.class == obj.getClass()) {
            MultiClassKey key = (MultiClassKey) obj;
            // first and second must be non-null here and in hashCode; third may be null, is
            // compared through EqualityUtils and hashes as 0.
            return this.first.equals(key.first) && this.second.equals(key.second) && EqualityUtils.areEqual(this.third, key.third);
        }
        return false;
    }

    public final int hashCode() {
        int result = this.first.hashCode();
        result = result * 31 + this.second.hashCode();
        // Example: with third null the result is (h1 * 31 + h2) * 31.
        return result * 31 + (this.third != null ? this.third.hashCode() : 0);
    }

    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
