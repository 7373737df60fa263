/*
 * Declares what a message schema provides: sizing, comparing, merging, parsing from a reader or a
 * byte range, writing, clearing, creating instances and checking initialization, with messages
 * passed as plain objects or as zzafv values.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafg;
import com.google.android.gms.internal.measurement.zzafv;

import java.io.IOException;

public interface ProtoSchema {
   int getSerializedSize(zzafv message);

   boolean equalsMessage(zzafv message, zzafv other);

   void mergeFrom(Object target, Object source);

   void parseFrom(Object message, MessageReader reader, zzafg extensions);

   Object newInstance();

   void writeTo(Object message, DelegatingAdapter writer) throws IOException;

   void parseFromBytes(Object message, byte[] data, int offset, int limit, DecoderRegisters registers);

   void clearMessage(Object message);

   boolean isInitialized(Object message);

   int getSerializedSizeLite(zzafv message);
}
