// Stand-in for androidx.webkit's start-up location (package-private in the served webkit 1.15.0):
// where the WebView's start-up blocked, given as the stack trace of the Throwable it reports.
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StartUpLocation implements androidx.webkit.StartUpLocation {
    public final Throwable location;

    public StartUpLocation(Throwable location) {
        this.location = location;
    }

    @Override
    public String getStackInformation() {
        StringWriter writer = new StringWriter();
        this.location.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
