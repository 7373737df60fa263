package unnamed;

import com.google.crypto.tink.util.Bytes;

import java.nio.ByteBuffer;

/** Tink's output prefixes: none, or a variant byte (0 or 1) followed by the key id. */
public abstract class BytePrefix {
   public static final Bytes EMPTY = Bytes.copyFrom(new byte[0]);

   public static final Bytes prefixZero(int value) {
      byte[] prefix = ByteBuffer.allocate(5).put((byte)0).putInt(value).array();
      return Bytes.copyFrom(prefix);
   }

   public static final Bytes prefixOne(int value) {
      byte[] prefix = ByteBuffer.allocate(5).put((byte)1).putInt(value).array();
      return Bytes.copyFrom(prefix);
   }
}
