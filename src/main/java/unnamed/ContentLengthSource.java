/*
 * Reads the exo_len metadata as an 8-byte big-endian long, or returns -1 when it is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ContentLengthSource {
   static long getContentLength(ContentLengthSource source) {
       byte[] value = (byte[])((MetadataStore)source).values.get("exo_len");
       return value != null ? ByteBuffer.wrap(value).getLong() : -1L;
   }
}
