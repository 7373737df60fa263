/*
 * Installs a prepackaged SQLite database from the app's assets into the app's database directory
 * before SQLiteOpenHelper opens it. Both database getters call copyAssetIfNeeded first, so the
 * file exists before the parent class looks for it. The copy goes to a temp file in the same
 * directory, is synced, checked for integrity and then renamed into place. It runs under a lock
 * shared per absolute path, so separate helper instances for one file copy it only once. queryList
 * runs a raw query on a helper's readable database and maps each cursor row into a read-only list.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

public abstract class AssetDatabaseHelper extends SQLiteOpenHelper {

  public static final Object databaseLock = new Object();
  public static final LinkedHashMap openHelpers = new LinkedHashMap();
  public static final LinkedHashMap openHelperCache = new LinkedHashMap();
  /**
   * Maps an absolute database path to its lock object. The map is static so that every helper
   * instance for the same file waits on the same lock.
   */
  public static final ConcurrentHashMap databaseLocks = new ConcurrentHashMap();

  public final String databaseName;
  public final Context context;
  public final String assetName;
  /**
   * Becomes true only after a copy succeeds or is found unnecessary. Until then each open tries
   * again, including after a failed copy.
   */
  public boolean copied;

  public AssetDatabaseHelper(Context context, String name, String assetName) {
    // Schema version is fixed at 1 and no cursor factory is used. The application context is kept
    // so the helper does not hold a shorter-lived context.
    super(context.getApplicationContext(), name, null, 1, new DefaultDatabaseErrorHandler());
    this.databaseName = name;
    this.assetName = assetName;
    this.context = context.getApplicationContext();
  }

  public static List queryList(
      ScoreDatabase helper,
      String query,
      Function1 mapper) {
    String[] variableNames = new String[0];
    List list = CollectionsKt.createListBuilder();
    // The query takes no bind arguments, so the query string must hold any values itself.
    Cursor results = helper.getReadableDatabase().rawQuery(query, variableNames);
    try {
      while (results.moveToNext()) {
        list.add(mapper.invoke(results));
      }
    } catch (Throwable e) {
      // Closes the cursor, adds any close failure to the mapper's exception, then rethrows the
      // original.
      CloseableKt.closeFinally(results, e);
      throw e;
    }
    results.close();
    return CollectionsKt.build(list);
  }

  @Override
  public synchronized SQLiteDatabase getReadableDatabase() {
    // The copy must happen before the parent opens the path. Otherwise SQLiteOpenHelper would
    // create an empty database there, and the exists check would then skip the asset for good.
    copyAssetIfNeeded();
    SQLiteDatabase database = super.getReadableDatabase();
    return database;
  }

  @Override
  public synchronized SQLiteDatabase getWritableDatabase() {
    copyAssetIfNeeded();
    SQLiteDatabase database = super.getWritableDatabase();
    return database;
  }

  public void copyAssetIfNeeded() {
    try {
      if (copied) {
        return;
      }
      // Without an asset name nothing is copied and the helper simply opens or creates the named
      // database.
      if (assetName != null) {
        File file = context.getDatabasePath(databaseName);
        ConcurrentHashMap map = databaseLocks;
        String path = file.getAbsolutePath();
        // One lock object per database file path
        Object lock = map.get(path);
        // If two threads both miss, putIfAbsent keeps the first lock stored and the other thread
        // adopts it, so both synchronize on one object.
        if (lock == null) {
          lock = new Object();
          Object existingLock = map.putIfAbsent(path, lock);
          if (existingLock != null) {
            lock = existingLock;
          }
        }
        synchronized (lock) {
          // Checked inside the lock so a thread that waited sees the file the first thread
          // installed and skips the copy.
          if (!file.exists()) {
            File directory = file.getParentFile();
            if (directory == null) {
              throw new IllegalStateException("Database directory not available");
            }
            if (!directory.isDirectory() && !directory.mkdirs()) {
              throw new IllegalStateException("Cannot create database directory");
            }
            // The temp file lives in the target directory so that renameTo stays on one
            // filesystem.
            File tempFile = File.createTempFile(databaseName + "-", ".tmp", directory);
            try {
              InputStream fileInputStream = context.getAssets().open(assetName);
              try {
                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                try {
                  ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                  // Forces the bytes to disk before the rename, so the final path never names a
                  // partly written file.
                  fileOutputStream.getFD().sync();
                } catch (Throwable e) {
                  CloseableKt.closeFinally(fileOutputStream, e);
                  throw e;
                }
                fileOutputStream.close();
              } catch (Throwable e) {
                CloseableKt.closeFinally(fileInputStream, e);
                throw e;
              }
              fileInputStream.close();
              // Flag 1 opens the temp copy read-only just to run the integrity check.
              SQLiteDatabase database = SQLiteDatabase.openDatabase(tempFile.getAbsolutePath(), null, 1);
              try {
                if (!database.isDatabaseIntegrityOk()) {
                  // A corrupt asset is never installed: the finally block deletes the temp file
                  // and copied stays false.
                  throw new IllegalStateException("Invalid database asset: " + assetName);
                }
              } catch (Throwable e) {
                CloseableKt.closeFinally(database, e);
                throw e;
              }
              database.close();
              if (!tempFile.renameTo(file)) {
                throw new IllegalStateException("Cannot install database asset: " + databaseName);
              }
            } finally {
              // Remove the temporary file and its sidecar files
              tempFile.delete();
              // Opening the temp database can leave journal, WAL and shared-memory files beside
              // it, and these are deleted too.
              for (String suffix : CollectionsKt.listOf(new String[]{"-journal", "-wal", "-shm"})) {
                new File(tempFile.getPath() + suffix).delete();
              }
            }
          }
        }
      }
      copied = true;
    } catch (IOException e) {
      // Rethrows the IOException unchecked so the overridden getters need no throws clause.
      throw sneakyThrow(e);
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // No migrations exist, so an upgrade request fails the open instead of running on an
    // unexpected schema.
    throw new SQLiteException(
        "Missing migration for " + databaseName + ": " + oldVersion + " -> " + newVersion);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
