// Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (outside code, not in the
// tree, under its binary name): what MultiTypeHolder's stream reader role throws at end of stream.
package unnamed;

import java.io.IOException;

public final class DefaultImageHeaderParser$Reader$EndOfFileException extends IOException {
    public DefaultImageHeaderParser$Reader$EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
