/*
 * Message type with a bit field, a count, a name and two list fields. A new record starts with an
 * empty name, and both lists start as the shared ProtoArrayList.EMPTY. A DEFAULT_INSTANCE is
 * created and registered with Continuation2 at class load, and dynamicMethod answers numbered
 * requests.
 */
package unnamed;

public final class ProtoRecord2 extends Continuation2 implements MessageContract {
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    private int bitField0;
    private long count;
    private ProtoList extras;
    private ProtoList items;
    private String name;

    static  {
        DEFAULT_INSTANCE = new ProtoRecord2();
        Continuation2.registerDefaultInstance(ProtoRecord2.class, DEFAULT_INSTANCE);
    }

    public ProtoRecord2() {
        super();
        this.name = "";
        // Both lists start as the same EMPTY object rather than as two separate lists.
        ProtoList empty = ProtoArrayList.EMPTY;
        this.items = empty;
        this.extras = empty;
    }

    @Override
    public final Object dynamicMethod(int method, Continuation2 arg) {
        int step = method - 1;
        // Method 1 (step 0) skips the switch and always answers byte 1. Step 2 returns info with
        // five empty strings, 3 a new record, 4 a builder and 5 the default; every other step
        // returns null.
        if(step != 0) {
            switch(step) {
                case 2: {
                    return new ProtoRawInfo(ProtoRecord2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                }
                case 3: {
                    return new ProtoRecord2();
                }
                case 4: {
                    return new ProtoRecord2Builder(ProtoRecord2.DEFAULT_INSTANCE);
                }
                case 5: {
                    return ProtoRecord2.DEFAULT_INSTANCE;
                }
                default: {
                    return null;
                }
            }
        }

        return Byte.valueOf(((byte)1));
    }
}
