package unnamed;

import java.nio.ByteBuffer;

public abstract class BytePrefix {
   public static final ImmutableBytes EMPTY = ImmutableBytes.copyFrom(new byte[0]);

   public static final ImmutableBytes prefixZero(int value) {
      byte[] prefix = ByteBuffer.allocate(5).put((byte)0).putInt(value).array();
      return ImmutableBytes.copyFrom(prefix);
   }

   public static final ImmutableBytes prefixOne(int value) {
      byte[] prefix = ByteBuffer.allocate(5).put((byte)1).putInt(value).array();
      return ImmutableBytes.copyFrom(prefix);
   }
}
