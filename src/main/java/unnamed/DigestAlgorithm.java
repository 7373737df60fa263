/*
 * Named digest algorithm values: three shared constants are built in the static block, and
 * toString returns the stored name; equals is not overridden, so instances compare by identity,
 * not by name.
 */
package unnamed;

public final class DigestAlgorithm {
    public static final DigestAlgorithm SHA256;
    public static final DigestAlgorithm SHA384;
    public static final DigestAlgorithm SHA512;
    public final String name;

    static {
        SHA256 = new DigestAlgorithm("SHA256");
        SHA384 = new DigestAlgorithm("SHA384");
        SHA512 = new DigestAlgorithm("SHA512");
    }

    public DigestAlgorithm(String name) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}
