/*
 * Reads three duration settings through the inherited resolveOrDefault, passing each key with a
 * fixed default Duration, and returns the resolved Duration's rawValue field.
 */
package unnamed;

public final class AdsFlagsConfig extends AbstractAndroidBackend {
    public AdsFlagsConfig(BackendConfig backendConfig) {
        super(backendConfig);
    }

    public final long getJsEngFlagTimeoutMillis() {
        DurationCompanion companion = Duration.Companion;
        long duration = Durations.toDuration(10, DurationUnit.SECONDS);
        // The default is 10 seconds; the full-load timeout below works the same way with a
        // 60-second default.
        return ((Duration) resolveOrDefault("gads:js_eng_flag:timeout_millis", new Duration(duration), dramerex.is.a$20)).rawValue;
    }

    public final long getJsEngFullLoadTimeoutMillis() {
        DurationCompanion companion = Duration.Companion;
        long duration = Durations.toDuration(60, DurationUnit.SECONDS);
        return ((Duration) resolveOrDefault("gads:js_eng_full_load:timeout_millis", new Duration(duration), dramerex.is.a$20)).rawValue;
    }

    public final long getSdkCoreTtl() {
        DurationCompanion companion = Duration.Companion;
        long duration = Durations.toDuration(30, DurationUnit.DAYS);
        // Unlike the two timeouts, this lookup passes dramerex.is.a$23 instead of a$20, and its
        // default is 30 days.
        return ((Duration) resolveOrDefault("gads:sdk_core_ttl_seconds", new Duration(duration), dramerex.is.a$23)).rawValue;
    }
}
