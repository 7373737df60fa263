package unnamed;

import java.util.Collections;
import java.util.Map;

/** The install-source check failed; message is the failure's message (may be null). */
public final class AppSourceErrorEvent extends SourceTagBase {
    public final Map params;

    public AppSourceErrorEvent(String message) {
        this.params = Collections.singletonMap("message", message);
    }

    @Override
    public final String sourceTag() {
        return "app_source_checked_error";
    }

    @Override
    public final Map extras() {
        return this.params;
    }
}
