/*
 * Holds a device description as a ProtoMessage: string fields are filled from android.os.Build
 * constants or from arguments, and numeric and flag fields from arguments. Each setter also ORs
 * its own bit into bitField0_, recording which fields have been set. The static block creates
 * DEFAULT_INSTANCE and registers it with ProtoMessage. newBuilder and dynamicMethod derive
 * builders, fresh instances and schema info from that instance, and class loading runs the static
 * block before either is called.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends ProtoMessage implements ProtoMessageOrBuilder {
    /**
     * Shared empty prototype; builders and schema info are made from it, never from the instance a
     * call is made on.
     */
    private static final DeviceInfo DEFAULT_INSTANCE;
    private int codename_;
    private int sdkInt_;
    private boolean rooted_;
    private boolean debuggable_;
    private int kind_;
    private int abiCount_;
    private int platform_;
    private boolean emulator_;
    private long timestamp_;
    private long uptime_;
    private int sdkVersion_;
    private Object extension_;
    /**
     * One presence bit per field: setTimestamp sets bit 0 (1), setSdkVersion bit 3 (8),
     * setCodename bit 11 (2048) and setKind bit 25 (33554432); no method here clears a bit.
     */
    private int bitField0_;
    private String model_ = "";
    private String product_ = "";
    private String hardware_ = "";
    private String device_ = "";
    private String buildId_ = "";
    private String bootloader_ = "";
    private String radio_ = "";
    private String codenameName_ = "";
    private String incremental_ = "";
    private String manufacturer_ = "";
    private String brand_ = "";
    private String board_ = "";
    private String cpuAbi_ = "";
    private String fingerprint_ = "";
    private String buildType_ = "";
    private int flags_ = 0;
    private String tags_ = "";

    static {
        DeviceInfo deviceInfo = new DeviceInfo();
        DEFAULT_INSTANCE = deviceInfo;
        ProtoMessage.registerDefaultInstance(DeviceInfo.class, deviceInfo);
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setCodename(String str) {
        // getClass() throws NullPointerException for a null argument before any state changes, so
        // a failed call leaves both bitField0_ and the field as they were.
        str.getClass();
        this.bitField0_ |= 2048;
        this.codenameName_ = str;
    }

    public final void setIncremental(String str) {
        str.getClass();
        this.bitField0_ |= 4096;
        this.incremental_ = str;
    }

    public final void setManufacturer() {
        // The value comes from Build rather than from a caller, so it reflects the running device.
        String MANUFACTURER = Build.MANUFACTURER;
        MANUFACTURER.getClass();
        this.bitField0_ |= 8192;
        this.manufacturer_ = MANUFACTURER;
    }

    public final void setBrand() {
        String BRAND = Build.BRAND;
        BRAND.getClass();
        this.bitField0_ |= 16384;
        this.brand_ = BRAND;
    }

    public final void setBoard() {
        String BOARD = Build.BOARD;
        BOARD.getClass();
        this.bitField0_ |= 32768;
        this.board_ = BOARD;
    }

    public final void setCpuAbi(String str) {
        str.getClass();
        this.bitField0_ |= 65536;
        this.cpuAbi_ = str;
    }

    public final void setFingerprint() {
        String FINGERPRINT = Build.FINGERPRINT;
        FINGERPRINT.getClass();
        this.bitField0_ |= 131072;
        this.fingerprint_ = FINGERPRINT;
    }

    public final void resetPlatform(int platform) {
        this.bitField0_ |= 262144;
        this.platform_ = 0;
    }

    public final void setEmulator() {
        this.bitField0_ |= 524288;
        // Only ever sets the flag to true; none of these methods sets it back to false.
        this.emulator_ = true;
    }

    public final void setKind(DeviceKind kind) {
        // Stores the enum's number, not the enum; a null kind throws NullPointerException before
        // the presence bit is set.
        this.kind_ = kind.number;
        this.bitField0_ |= 33554432;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0_ |= 1;
        this.timestamp_ = timestamp;
    }

    public final void setUptime(long uptime) {
        this.bitField0_ |= 4;
        this.uptime_ = uptime;
    }

    public final void setSdkVersion(int sdkVersion) {
        this.bitField0_ |= 8;
        this.sdkVersion_ = sdkVersion;
    }

    public final void setModel(String str) {
        String MODEL = Build.MODEL;
        MODEL.getClass();
        this.bitField0_ |= 16;
        this.model_ = MODEL;
    }

    public final void setProduct() {
        String PRODUCT = Build.PRODUCT;
        PRODUCT.getClass();
        this.bitField0_ |= 32;
        this.product_ = PRODUCT;
    }

    public final void setHardware() {
        String HARDWARE = Build.HARDWARE;
        HARDWARE.getClass();
        this.bitField0_ |= 64;
        this.hardware_ = HARDWARE;
    }

    public final void setDevice() {
        String DEVICE = Build.DEVICE;
        DEVICE.getClass();
        this.bitField0_ |= 128;
        this.device_ = DEVICE;
    }

    public final void setBuildId() {
        String ID = Build.ID;
        ID.getClass();
        this.bitField0_ |= 256;
        this.buildId_ = ID;
    }

    public final void setBootloader(String str) {
        str.getClass();
        this.bitField0_ |= 512;
        this.bootloader_ = str;
    }

    public final void setRadio(String str) {
        str.getClass();
        this.bitField0_ |= 1024;
        this.radio_ = str;
    }

    @Override // unnamed.ProtoMessage
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        // Shifts the operation code to a zero-based index: 1 gives the byte 1, 3 the schema info,
        // 4 a new empty DeviceInfo, 5 a builder over DEFAULT_INSTANCE and 6 DEFAULT_INSTANCE
        // itself; any other code, 2 included, gives null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    return index != 5 ? null : DEFAULT_INSTANCE;
                }
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);
            }
            return new DeviceInfo();
        }
        // MessageSchemaInfo reads this array by position, with the verifiers placed among the
        // other entries, so the entries must keep their order.
        Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", DeviceEnumVerifiers.SECOND_VERIFIER, "", "",
                DeviceEnumVerifiers.FIRST_VERIFIER, "", "", "", DeviceEnumVerifiers.THIRD_VERIFIER, CommonVerifiers.ENUM_VERIFIER, "", DeviceEnumVerifiers.FOURTH_VERIFIER};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
    }
}
