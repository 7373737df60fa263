// Stand-in for the next-gen Google Mobile Ads SDK (not served; the app never starts it): its parse
// error report, to which DrumPackUtils.parseAdValue adds a message.
package unnamed;

import java.util.ArrayList;

public final class MiscUtils {
    /** The messages of one failure. */
    public static final class Report {
        public final Throwable error;
        public final ArrayList messages = new ArrayList();

        public Report(Throwable error) {
            this.error = error;
        }
    }

    public static Report reportFor(Throwable error) {
        return new Report(error);
    }
}
