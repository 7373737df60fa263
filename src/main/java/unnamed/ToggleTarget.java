/*
 * Declares storing a value in a Bundle under a key, and an enabled switch.
 */
package unnamed;

import android.os.Bundle;

public interface ToggleTarget {
    void putValue(Bundle bundle, String key);

    void setEnabled(boolean enabled);
}
