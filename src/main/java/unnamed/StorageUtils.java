/*
 * File helpers for app storage: copying a stream into a file, deleting recursively, and locating
 * the app's data directory and a recordsmp3 folder inside it. The static helpers work on plain
 * File objects. The directory getters read the data path from the Context passed to the
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class StorageUtils {
    public final Context context;

    static {
        String path = Environment.getExternalStorageDirectory().getPath();
        String externalStorage = System.getenv("EXTERNAL_STORAGE");
        if (externalStorage == null) {
            new File(path);
        } else {
            new File(externalStorage);
        }
    }

    public StorageUtils(Context context) {
        this.context = context;
    }

    public static void copyStream(FileInputStream fileInputStream, File file) {
        // An existing target is deleted before a new one is written.
        if (file.exists()) {
            file.delete();
        }
        // The caller's input stream is closed here along with the output. Data is copied in
        // 1024-byte chunks until read returns -1, then flushed. An IOException is printed and
        // swallowed, which can leave a partly written file.
        try (FileInputStream inputStream = fileInputStream;
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteRecursively(File file) {
        if (file.exists()) {
            // listFiles returns null for a plain file or an unreadable directory; then only the
            // final delete runs.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].isDirectory()) {
                        // Children are removed depth first, so each directory is already emptied
                        // when its own delete runs.
                        deleteRecursively(listFiles[i]);
                    } else {
                        listFiles[i].delete();
                    }
                }
            }
        }
        file.delete();
    }

    public final File getRecordsDir() {
        // Example: a data directory of /app/data gives /app/data/recordsmp3/; the directory is not
        // created here.
        return new File(getDataDir() + "/recordsmp3/");
    }

    public final File getDataDir() {
        return new File(this.context.getApplicationInfo().dataDir);
    }
}
