// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses; only the members called.
// The metadata store: files under a root folder, one folder per session; keys maps are not kept.
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class CrashlyticsFileStore {
    public static final Charset charset = StandardCharsets.UTF_8;
    public final FileSystem fileSystem;

    public CrashlyticsFileStore(File root) {
        this.fileSystem = new FileSystem(root);
    }

    public static final class FileSystem {
        private final File root;

        FileSystem(File root) {
            this.root = root;
        }

        public File getMetadataFile(String sessionId, String name) {
            File dir = new File(root, sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    public void writeMap(String sessionId, Map map, boolean internal) {
    }

    public static void logEmptyState(File file, String message) {
        android.util.Log.d(CrashUtils.logTag, message);
        file.delete();
    }

    public static String serializeRollouts(List rollouts) {
        return new org.json.JSONArray(rollouts).toString();
    }

    public static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
