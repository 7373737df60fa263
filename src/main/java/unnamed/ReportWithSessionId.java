/*
 * Immutable value joining a CrashReport, a session id and a report file, with equals, hashCode and
 * toString over all three. Only sessionId is null-checked; equals and hashCode call methods on
 * report and reportFile, so those must be non-null too.
 */
package unnamed;

import java.io.File;

public final class ReportWithSessionId {
    public final File reportFile;

    public final String sessionId;

    public final CrashReport report;

    @Override
    public final boolean equals(Object other){
        if (other != this){
            if (other instanceof ReportWithSessionId){
                ReportWithSessionId that = (ReportWithSessionId) other;
                if (this.report.equals(that.report) && this.sessionId.equals(that.sessionId) && this.reportFile.equals(that.reportFile)){
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode(){
        // Each field's hash is folded in by xor and then multiplication by 1000003, in the same
        // fields equals compares, so equal values hash alike.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString(){
        StringBuilder sb = new StringBuilder("CrashlyticsReportWithSessionId{report=");
        sb.append(this.report);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", reportFile=");
        sb.append(this.reportFile);
        sb.append("}");
        return sb.toString();
    }

	public ReportWithSessionId(CrashReport crashReport, String sessionId, File reportFile) {
        super();

        this.report = crashReport;

        // A null sessionId is reported through Checks.reportNull, and throw null then raises
        // NullPointerException.
        if (sessionId != null) {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
        } else {
            Checks.reportNull("Null sessionId");
            throw null;
        }
    }
}
