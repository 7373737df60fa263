// Stand-in for the Facebook SDK's instrument report (not served here): there is no Facebook
// server to submit a report to, so submit keeps nothing.
package unnamed;

public final class InstrumentReport {
    public final Throwable throwable;
    public final ReportType type;

    private InstrumentReport(Throwable throwable, ReportType type) {
        this.throwable = throwable;
        this.type = type;
    }

    public static InstrumentReport build(Throwable throwable, ReportType type) {
        return new InstrumentReport(throwable, type);
    }

    public void submit() {
    }
}
