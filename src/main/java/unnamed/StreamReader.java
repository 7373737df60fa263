/*
 * Reads from a byte source: a buffer fill, a short, an unsigned byte, or a skip. Each can throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamReader {

    int read2(int length, byte[] buffer) throws IOException;

    short readShort() throws IOException;

    int readUnsignedByte() throws IOException;

    long skip(long byteCount) throws IOException;
}
