// Stand-in for Glide's DefaultImageHeaderParser.Reader (outside code, not in the tree), which
// MultiTypeHolder's stream reader role implements; nothing in the app builds those roles.
package unnamed;

import java.io.IOException;

public interface PayloadSource {
    short readUInt8() throws IOException;

    int readUInt16() throws IOException;

    int read(int byteCount, byte[] buffer) throws IOException;

    long skip(long byteCount) throws IOException;
}
