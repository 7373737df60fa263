// Stand-in for Firebase transport's SQLite event store (renamed; the served class keeps its
// database private): the event database, and a critical section run inside one transaction.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class LogStorageHolder implements SynchronizationGuard {
    private final SQLiteDatabase database;

    public LogStorageHolder(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase h() {
        return database;
    }

    public Object submit(SynchronizationGuard.CriticalSection section) {
        return runCriticalSection(section);
    }

    @Override
    public <T> T runCriticalSection(SynchronizationGuard.CriticalSection<T> section) {
        database.beginTransaction();
        try {
            T result = section.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
