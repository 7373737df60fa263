// Stand-in for a charset constant (outside code, not in the tree): the charset MultiTypeHolder's
// caption role reads language codes in.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetHolder {
    public static final Charset charset = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
