// Stand-in for the Facebook SDK's crash analysis (not served here): it only runs when the SDK
// reports, which it never does here.
package unnamed;

public final class CrashAnalysis {
    private CrashAnalysis() {
    }

    public static void analyze(Throwable throwable) {
    }
}
