// Stand-in for media3's C.UUID_NIL (outside code, not in the tree): the all-zero UUID.
package unnamed;

import java.util.UUID;

public final class UuidConstants {
    public static final UUID NIL = new UUID(0L, 0L);

    private UuidConstants() {
    }
}
