package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.Locale;

/**
 * Native library loader: takes the library from the app's native library folder, where the
 * installer unpacked it, and otherwise asks the system loader for it by name.
 */
public final class LibraryLoader {
    public LibraryLoader(byte mode) {
    }

    public static void log(String format, Object... args) {
        Log.d("LibraryLoader", String.format(Locale.US, format, args));
    }

    public void loadLibrary(Context context, String library) {
        String folder = context.getApplicationInfo().nativeLibraryDir;
        File file = new File(folder == null ? "" : folder, System.mapLibraryName(library));
        if (file.isFile()) {
            System.load(file.getAbsolutePath());
            log("%s was loaded from %s", library, file);
            return;
        }
        System.loadLibrary(library);
        log("%s was loaded by the system loader", library);
    }
}
