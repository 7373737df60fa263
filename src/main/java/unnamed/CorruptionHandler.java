/*
 * Handles SQLite reporting a corrupt database by closing it and deleting its files. A wrapper
 * around the database is cached in the shared holder and rebuilt when the holder is empty or wraps
 * a different database, and the close goes through that wrapper. For an open database, the
 * attached-database list is read before closing, since it cannot be queried afterwards, and every
 * listed file is deleted. A closed database, or a list that could not be read, falls back to
 * deleting the main path.
 */
package unnamed;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class CorruptionHandler implements DatabaseErrorHandler {
    public final OpenHelper openHelper;
    public final MultiTypeHolder dbHolder;

    public CorruptionHandler(OpenHelper openHelper, MultiTypeHolder dbHolder) {
        this.openHelper = openHelper;
        this.dbHolder = dbHolder;
    }

    @Override
    public final void onCorruption(SQLiteDatabase sqLiteDatabase) {
        int marker = Constants.initMarker;

        // Reuse the cached wrapper only if it still wraps this database
        MultiTypeHolder dbHolder = this.dbHolder;
        DatabaseWrapper wrapper = (DatabaseWrapper) dbHolder.value;
        if (wrapper == null || !wrapper.database.equals(sqLiteDatabase)) {
            wrapper = new DatabaseWrapper(sqLiteDatabase);
            dbHolder.value = wrapper;
        }
        SQLiteDatabase db = wrapper.database;

        // Throws NullPointerException if no helper was supplied, before any logging or deletion
        // happens.
        openHelper.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.getPath());

        // A closed database cannot list its attachments, so only its own file is deleted, and a
        // null path deletes nothing.
        if (!db.isOpen()) {
            String path = db.getPath();
            if (path != null) {
                OpenHelper.deleteDatabaseFile(path);
                return;
            }
            return;
        }

        List list = null;
        try {
            try {
                list = db.getAttachedDbs();
            } catch (SQLiteException e) {
                // ignore
            }

            try {
                if (false) {
                    throw (IOException) null;
                }
                wrapper.close();
            } catch (IOException e2) {
                // ignore
            }
        } finally {
            // Runs even if reading the list or closing fails unexpectedly, so files are removed
            // either way. SQLite's attached list includes the main database, so the main file is
            // not deleted separately here.
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    OpenHelper.deleteDatabaseFile((String) pair.second);
                }
            } else {
                String path2 = db.getPath();
                if (path2 != null) {
                    OpenHelper.deleteDatabaseFile(path2);
                }
            }
        }
    }
}
