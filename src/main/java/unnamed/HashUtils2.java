package unnamed;

/** One step of a record's hash: the hash so far plus the next field, times 31. */
public final class HashUtils2 {

    private HashUtils2() {
    }

    public static int mix(int value, int hash) {
        return (hash + Integer.hashCode(value)) * 31;
    }
}
