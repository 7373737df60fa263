// Stand-in for the Facebook SDK's instrument report types (not served here).
package unnamed;

public enum ReportType {
    CrashShield
}
