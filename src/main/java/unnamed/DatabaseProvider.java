package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Hands out the app's asset databases by class: each database class registers a factory in
 * AssetDatabaseHelper.openHelpers (ScoreDatabase does in its static block); the first request opens
 * it with the application context and later requests get the same helper.
 */
public final class DatabaseProvider {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    private DatabaseProvider() {
    }

    public final Object getDatabase(Context context, Class type) {
        // Loading the class runs its registration.
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        synchronized (AssetDatabaseHelper.databaseLock) {
            Object helper = AssetDatabaseHelper.openHelperCache.get(type);
            if (helper == null) {
                Function1 factory = (Function1) AssetDatabaseHelper.openHelpers.get(type);
                helper = factory.invoke(context.getApplicationContext());
                AssetDatabaseHelper.openHelperCache.put(type, helper);
            }
            return helper;
        }
    }
}
