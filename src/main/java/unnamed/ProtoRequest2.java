/*
 * Message class built on Continuation2. A default instance is registered with the base class at
 * class load, and dynamicMethod serves that instance, fresh instances, builders or the field
 * schema according to an operation number. setPayload also sets bit 0 of bitField0 to mark the
 * payload as present. getPayload falls back to RequestPayload's default when no payload is set.
 * Entries start as the shared empty list and are copied into a mutable list on the first add.
 */
package unnamed;

import java.util.List;

public final class ProtoRequest2 extends Continuation2 implements Function2
{
    private static final ProtoRequest2 DEFAULT_INSTANCE;
    private int bitField0;
    private RequestPayload payload;
    private int stateCode;
    private int stateFlags;
    private String text;
    private ProtoList entries;
    
    static {
        Continuation2.registerDefault(ProtoRequest2.class, DEFAULT_INSTANCE = new ProtoRequest2());
    }
    
    public ProtoRequest2() {
        // text and entries start non-null, so their getters return a value before any setter runs.
        this.text = "";
        this.entries = EmptyProtoList.EMPTY;
    }
    
    public static ProtoRequest2Builder newBuilder() {
        return (ProtoRequest2Builder)ProtoRequest2.DEFAULT_INSTANCE.createBuilder();
    }
    
    public final void setPayload(final RequestPayload payload) {
        // A null payload throws before the presence bit is set.
        payload.getClass();
        this.payload = payload;
        this.bitField0 |= 0x1;
    }
    
    public final void setStateCode(final int n) {
        this.stateCode = n;
    }
    
    public final void clearState(final int n) {
        this.stateFlags = 0;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Continuation2 continuation2) {
        // Operation numbers are offset by one. 1 returns the byte 1, 3 the schema info, 4 a new
        // instance, 5 a builder and 6 the default instance; 2 and any other number return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ProtoRequest2Builder(ProtoRequest2.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoRequest2();
            }
            case 2: {
                final ProtoRequest2 default_INSTANCE = ProtoRequest2.DEFAULT_INSTANCE;
                return new ProtoRawInfo(default_INSTANCE, "", new Object[] { "", "", "", ProtoEntry.class, "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return ProtoRequest2.DEFAULT_INSTANCE;
            }
        }
    }
    
    public final int getState() {
        final int priority = this.stateCode;
        int i = 0;
        // Maps stateCode 0, 1 and 2 to 2, 3 and 4. Any other code leaves i at 0, which becomes 1;
        // for example, stateCode 7 gives 1.
        switch (priority) {
            case 0: {
                i = 2;
                break;
            }
            case 2: {
                i = 4;
                break;
            }
            case 1: {
                i = 3;
                break;
            }
        }
        if (i == 0) {
            i = 1;
        }
        return i;
    }
    
    public final String getText() {
        return this.text;
    }
    
    public final List getEntries() {
        return this.entries;
    }
    
    public final RequestPayload getPayload() {
        final RequestPayload payload = this.payload;
        return payload == null ? RequestPayload.getDefaultInstance() : payload;
    }
    
    public final void setText(final String text) {
        text.getClass();
        this.text = text;
    }
    
    public final void addEntry(final ProtoEntry entry) {
        ProtoList list = this.entries;
        // An immutable list is replaced by a larger mutable copy before adding.
        if (!((AbstractProtoList)list).mutable) {
            // The new capacity is twice the current size, so a 3-entry list is copied into one
            // sized for 6.
            list = list.withCapacity(list.size() << 1);
            this.entries = list;
        }
        list.add(entry);
    }
}
