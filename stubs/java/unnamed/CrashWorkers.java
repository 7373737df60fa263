// Stand-in for Crashlytics' workers (outside code, not in the tree): the executor CrashReporter's
// crash-time tasks are submitted to.
package unnamed;

public final class CrashWorkers {
    public SettingsHolder executor;
}
