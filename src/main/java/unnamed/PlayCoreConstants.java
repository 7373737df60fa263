/*
 * Holds a shared static map that is empty at class load. The static block also builds a set and a
 * process-id tag string, and both results are discarded.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class PlayCoreConstants {

    public static final HashMap CACHE;

    static {
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        CACHE = new HashMap<>();
        StringUtil.join("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ")
                .concat("PlayCoreVersion");
    }
}
