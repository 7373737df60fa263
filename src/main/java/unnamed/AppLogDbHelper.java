/*
 * SQLite open helper for an event log database whose file name is built from the settings key plus
 * a suffix from WindowUtils, so different keys get different databases. It answers the overridden
 * hooks with a fixed helper name, the same database name for both name hooks, schema version 2 and
 * the write-ahead setting. Creation builds every table in the map shared with the LogStore, an
 * upgrade from below version 2 adds a cypher_type column to each of those tables, and the
 * single-database ez hook lowers synchronous mode when write-ahead logging is active. Readable and
 * writable databases come from qva().
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class AppLogDbHelper extends com.bytedance.sdk.component.agm.ez implements LogDbHelper {

    public final String dbName;
    public final boolean writeAheadEnabled;
    /**
     * This is the LogStore's own map object, so creation and upgrade see whatever entries it holds
     * at that moment.
     */
    public final ConcurrentHashMap tables;

    public AppLogDbHelper(Context context, LogStore logConfig, LogSettings userConfig) {
        super(context);
        String apmKey = userConfig.getKey();
        // reading the field makes sure TableHelper is initialized
        int state = TableHelper.state;
        // Key "abc" gives "events_abc_" followed by the suffix; String.valueOf turns a null key
        // into "events_null_".
        dbName = StringBuilders.concat("events_".concat(String.valueOf(apmKey)), "_").append(WindowUtils.nameSuffix()).toString();
        writeAheadEnabled = userConfig.isWriteAheadEnabled();
        tables = logConfig.tables;
    }

    @Override
    public final String ez() {
        return "AppLoggerDBOpenHelperV2";
    }

    @Override
    public final String wuh() {
        return dbName;
    }

    @Override
    public final String hxw() {
        return dbName;
    }

    @Override
    public final int agm() {
        // The upgrade method below acts only when the stored version is below this value.
        return 2;
    }

    @Override
    public final boolean egr() {
        return writeAheadEnabled;
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return qva().getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return qva().getWritableDatabase();
    }

    @Override
    public final void ez(SQLiteDatabase db) {
        // reading the field makes sure TableHelper is initialized
        int state = TableHelper.state;
        try {
            // Synchronous NORMAL is set only under write-ahead logging, and any exception is
            // swallowed so the database still opens.
            if (db.isWriteAheadLoggingEnabled()) {
                db.execSQL("PRAGMA synchronous = NORMAL;");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void ez(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {   // tables from version 1 get the cypher_type column
            Iterator iterator = tables.values().iterator();
            while (iterator.hasNext()) {
                // The DEFAULT gives rows already in the table the value 0 in the new column.
                db.execSQL("ALTER TABLE " + ((TableEntry) iterator.next()).table.getName() + " ADD COLUMN " + "cypher_type" + " INTEGER DEFAULT 0;");
            }
        }
    }

    @Override
    public final void wuh(SQLiteDatabase db) {
        // Creation walks the same map as the upgrade path, so both cover the same set of tables.
        TableHelper.createTables(db, tables);
    }
}
