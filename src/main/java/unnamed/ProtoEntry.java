/*
 * A protobuf-lite style message with an enum field. It registers its single default instance with
 * Continuation2 when the class loads and answers the base class's dynamicMethod requests.
 */
package unnamed;

public final class ProtoEntry extends Continuation2 implements MessageContract {
   private static final ProtoEntry DEFAULT_INSTANCE = new ProtoEntry();
   private int bitField0_;
   private int enumValue_;

   static {
      Continuation2.registerDefaultInstance(ProtoEntry.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, Continuation2 argument) {
      // Requests are numbered from 1. Request 1 returns the byte 1, 3 the schema info using the
      // enum verifier, 4 a new instance, 5 a wrapper around the default instance, and 6 the
      // default instance itself; 2 and any other number return null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = {"", "", ProtoFieldInfo.enumVerifier};
            return new RawPacketInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoEntry();
         case 4:
            return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
