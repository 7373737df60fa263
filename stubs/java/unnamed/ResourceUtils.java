// Stand-in for the helpers of Firebase's heart-beat storage (renamed outside code, not in the
// tree): the day of a time as text, and the key the day count is stored under.
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ResourceUtils {
    public static final ResourceKey COUNT_KEY = new ResourceKey("heartbeat-count");

    private ResourceUtils() {
    }

    public static String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
