package unnamed;

import android.os.Build;

public abstract class ApiLevelConstants {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        // On API levels below 30 nothing is registered and only NO_FLAGS is set.
        if (Build.VERSION.SDK_INT >= 30) {
            // Results are not kept; the calls are made only for their effects
            FeatureFlagRegistry.register(30);
            FeatureFlagRegistry.register(31);
            FeatureFlagRegistry.register(33);
            FeatureFlagRegistry.register(1000000);
        }
    }
}
