// Stand-in for Firebase Crashlytics' feature flags of its settings (Crashlytics is not served):
// whether crash reports, ANRs and build ids are collected.
package unnamed;

public final class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;
    public final byte kind;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds, byte kind) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
        this.kind = kind;
    }
}
