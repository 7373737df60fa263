/*
 * Platform kinds with fixed numbers 0 to 3, stored as a byte and returned as an int by getNumber.
 */
package unnamed;

public enum PlatformType implements ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final byte number;

    PlatformType(int i) {
        this.number = (byte) i;
    }

    @Override // unnamed.ProtoEnum
    public final int getNumber() {
        return this.number;
    }
}
