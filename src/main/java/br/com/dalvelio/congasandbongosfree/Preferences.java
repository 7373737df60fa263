/*
 * Lazily creates one shared wrapper around the app's private SharedPreferences file and keeps a
 * single conga flag in it.
 */
package br.com.dalvelio.congasandbongosfree;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {

    public static final String CONGA = ".conga";
    private static Preferences instance;
    public SharedPreferences sharedPreferences;
    public String packageName;

    private Preferences() {
    }

    /**
     * Only the first call's context picks the package name and preferences file; later calls
     * ignore their argument and return the same instance.
     */
    public static <T extends Context> Preferences getInstance(T context) {
        if (instance == null) {
            instance = new Preferences();
            instance.packageName = context.getPackageName();
            instance.sharedPreferences = context.getSharedPreferences(instance.packageName, Context.MODE_PRIVATE);
        }
        return instance;
    }

    public boolean isConga() {
        // Returns true when the flag has never been written.
        return sharedPreferences.getBoolean(packageName + CONGA, true);
    }

    public void setConga(boolean isConga) {
        sharedPreferences.edit().putBoolean(packageName + CONGA, isConga).apply();
    }
}
