package unnamed;

public abstract class ConstantsHolder2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading the field makes sure RuntimeConstants is initialized first.
        int unused = RuntimeConstants.VALUE;
    }
}
