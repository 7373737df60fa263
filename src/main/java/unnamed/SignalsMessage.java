/*
 * A message type with a session id, an optional device info tracked by bit 0 of bitField0, and a
 * list of ProtoRequest2 signals. A shared default instance is created and registered at class
 * load, and newBuilder starts from it. dispatchMethod answers numbered requests with a constant
 * byte, schema info, a new instance, a builder or the default instance.
 */
package unnamed;

public final class SignalsMessage extends Continuation2 implements MessageContract {
    private static final SignalsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private DeviceInfo deviceInfo;
    private String sessionId_ = "";
    private ProtoList signals_ = EmptyProtoList.EMPTY_LIST;

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final Object dispatchMethod(int i, Continuation2 continuation2) {
        // The code is shifted down by one: a call with 1 returns the byte 1, 6 returns the default
        // instance, and 2 or any other unlisted code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ProtoRequest2.class};
                SignalsMessage signalsMessage = DEFAULT_INSTANCE;
                String str = "";
                return new ProtoRawInfo(signalsMessage, str, objArr);
            case 3:
                return new SignalsMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final void setSessionId(String str) {
        // Setters reject null through getClass, which throws NullPointerException before any field
        // changes.
        str.getClass();
        this.sessionId_ = str;
    }

    public final void setDeviceInfo(DeviceInfo deviceInfo) {
        deviceInfo.getClass();
        this.deviceInfo = deviceInfo;
        this.bitField0 |= 1;
    }

    public final void addSignal(ProtoRequest2 protoRequest2) {
        protoRequest2.getClass();
        ProtoList protoList = this.signals_;
        // an immutable list is replaced by a mutable copy of twice its size before adding
        if (!((MutableProtoList) protoList).isMutable) {
            protoList = protoList.mutableCopyWithCapacity(protoList.size() << 1);
            this.signals_ = protoList;
        }
        protoList.add(protoRequest2);
    }

    static {
        SignalsMessage signalsMessage = new SignalsMessage();
        DEFAULT_INSTANCE = signalsMessage;
        Continuation2.registerDefaultInstance(SignalsMessage.class, signalsMessage);
    }
}
