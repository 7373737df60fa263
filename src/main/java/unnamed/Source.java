/*
 * Closeable byte stream that reads into a Buffer2 and reports its Timeout.
 */
package unnamed;

import java.io.Closeable;

public abstract interface Source extends Closeable {
   long read(Buffer2 sink, long byteCount);

   Timeout timeout();
}
