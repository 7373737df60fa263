/*
 * Holds one record's message fields, and each setter also sets its own bit in bitFields to mark
 * that field as present. The repeated items and entries start as shared empty lists and are
 * replaced by mutable copies on the first add. One default instance is created and registered at
 * class load. newBuilder and dynamicMethod hand out builders, fresh instances, that default and
 * schema info built from it.
 */
package unnamed;

public final class EventRecord extends Continuation2 implements MessageContract {

    /**
     * Presence bits run from 0x1 for timestamp to 0x200 for networkType, with 0x400 for
     * completion; e.g. after setTimestamp and setStatusCode it holds 0x101.
     */
    private int bitFields;
    private long timestamp;
    private int sessionCount;
    private int durationMs;
    private int bytesSent;
    /**
     * Starts as the shared empty list; addEntry swaps in a mutable copy before its first add, so
     * the shared list is never added to.
     */
    private ProtoList entries = ObjectItemList.EMPTY;
    private int bytesReceived;
    private int errorCount;
    private int retryCount;
    private int latencyMs;
    private int statusCode;
    private int networkType;
    private SubscriptionMarker items = IntItemList.EMPTY;
    private int completionState;

    private static final EventRecord DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new EventRecord();
        // Registration happens in the static block, so the default instance exists before
        // newBuilder or dynamicMethod reach for it.
        Continuation2.registerDefaultInstance(EventRecord.class, DEFAULT_INSTANCE);
    }

    public static EventRecordBuilder newBuilder() {
        return (EventRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // setTimestamp
    public final void setTimestamp(long value) {
        this.bitFields |= 0x00000001;
        this.timestamp = value;
    }

    // setSessionCount
    public final void setSessionCount(int value) {
        this.bitFields |= 0x00000002;
        this.sessionCount = value;
    }

    // setDurationMs
    public final void setDurationMs(int value) {
        this.bitFields |= 0x00000004;
        this.durationMs = value;
    }

    // setBytesSent
    public final void setBytesSent(int value) {
        this.bitFields |= 0x00000008;
        this.bytesSent = value;
    }

    // setBytesReceived
    public final void setBytesReceived(int value) {
        this.bitFields |= 0x00000010;
        this.bytesReceived = value;
    }

    // setErrorCount
    public final void setErrorCount(int value) {
        this.bitFields |= 0x00000020;
        this.errorCount = value;
    }

    // setRetryCount
    public final void setRetryCount(int value) {
        this.bitFields |= 0x00000040;
        this.retryCount = value;
    }

    // setLatencyMs
    public final void setLatencyMs(int value) {
        this.bitFields |= 0x00000080;
        this.latencyMs = value;
    }

    // setStatusCode
    public final void setStatusCode(int value) {
        this.bitFields |= 0x00000100;
        this.statusCode = value;
    }

    // setNetworkType
    public final void setNetworkType(int value) {
        this.bitFields |= 0x00000200;
        this.networkType = value;
    }

    // markComplete
    public final void markComplete() {
        this.bitFields |= 0x00000400;
        this.completionState = 1;
    }

    // addItem
    public final void addItem(int value) {
        // If the current list is not mutable it is copied and the copy stored back first; each
        // value is then kept one lower than given, so addItem(3) stores 2.
        SubscriptionMarker list = this.items;
        if (!((BaseItemList) list).isMutable) {
            list = Continuation2.mutableCopy(list);
            this.items = list;
        }
        ((IntItemList) list).addInt(value - 1);
    }

    // addEntry
    public final void addEntry(EventEntry value) {
        ProtoList list = this.entries;
        if (!((BaseItemList) list).isMutable) {
            // The copy asks for twice the current size as capacity, e.g. 4 entries request room
            // for 8; an empty list requests 0.
            int capacity = list.size() << 1;
            list = list.copyWithCapacity(capacity);
            this.entries = list;
        }
        list.add(value);
    }

    public final int getSessionCount() {
        return this.sessionCount;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final int getDurationMs() {
        return this.durationMs;
    }

    public final int getBytesSent() {
        return this.bytesSent;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final int getBytesReceived() {
        return this.bytesReceived;
    }

    public final int getErrorCount() {
        return this.errorCount;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final int getLatencyMs() {
        return this.latencyMs;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final Object dynamicMethod(int k, Continuation2 value) {
        // Dispatches on k - 1: 0 returns byte 1, 2 builds raw schema info over the default
        // instance, 3 a new instance, 4 a builder over the default, 5 the default itself; 1 and
        // any other value return null.
        return switch (k - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                Object[] objects = new Object[]{
                    "",
                    "",
                    "",
                    "",
                    EnumVerifiers.itemVerifier,
                    "",
                    "",
                    "",
                    EventEntry.class,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""};
                EventRecord instance = DEFAULT_INSTANCE;
                String string = "";
                yield new ProtoRawInfo(instance, string, objects);
            }
            case 3 -> new EventRecord();
            case 4 -> new EventRecordBuilder(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
