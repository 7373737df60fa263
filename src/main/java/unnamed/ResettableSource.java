/*
 * Declares read, which may throw IOException, and reset.
 */
package unnamed;

import java.io.IOException;

public interface ResettableSource {
    Object read() throws IOException;
    void reset();
}
