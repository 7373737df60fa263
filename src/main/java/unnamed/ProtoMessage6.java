/*
 * Message type with no declared fields whose dynamicMethod answers requests by number, shifted
 * down by one. 1 gives byte 1, 3 a ProtoRawInfo built from the default instance, 4 a new instance,
 * 5 a builder and 6 the shared default; 2 and any other value give null. The static block creates
 * and registers that default.
 */
package unnamed;

public final class ProtoMessage6 extends Continuation2 implements Function2 {
   private static final ProtoMessage6 DEFAULT_INSTANCE;
   private SubscriptionMarker unknownFields = ProtoListImpl.EMPTY;

   @Override
   public final Object dynamicMethod(int method, Continuation2 arg) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", ProtoInfo.DEFAULT_INFO};
            return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoMessage6();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   static {
      DEFAULT_INSTANCE = new ProtoMessage6();
      Continuation2.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
   }
}
