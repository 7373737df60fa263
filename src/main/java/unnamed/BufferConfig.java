package unnamed;

import android.content.Context;

/**
 * The shared VelocityPreferences entry point (VelocityPreferences.bufferConfig): getInstance makes
 * the one VelocityPreferences of the process on first use and returns it after that.
 */
public final class BufferConfig {
    public final byte kind;

    public BufferConfig(byte kind) {
        this.kind = kind;
    }

    /** Double-checked creation: only the first call's context is used. */
    public final VelocityPreferences getInstance(Context context) {
        VelocityPreferences preferences = VelocityPreferences.instance;
        if (preferences == null) {
            synchronized (this) {
                preferences = VelocityPreferences.instance;
                if (preferences == null) {
                    preferences = new VelocityPreferences(context);
                    VelocityPreferences.instance = preferences;
                }
            }
        }
        return preferences;
    }
}
