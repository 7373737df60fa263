// Stand-in for Firebase Crashlytics' settings (Crashlytics is not served; the app's Crashlytics
// stand-in reads no settings): when they expire, the session limits (the maximum of custom
// exception events, as a FormatMapper's value), the feature flags, the on-demand upload rate,
// backoff base and backoff step in seconds, and one more option.
package unnamed;

public final class CachedSettings {
    public final long expiresAtMillis;
    public final FormatMapper sessionData;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;
    public final ToggleOption option;

    public CachedSettings(long expiresAtMillis, FormatMapper sessionData, FeatureFlags featureFlags, double onDemandUploadRatePerMinute,
            double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds, ToggleOption option) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
        this.option = option;
    }
}
