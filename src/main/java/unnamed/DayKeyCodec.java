package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Active days are stored as day keys, the date in the form LocalDate prints ("2024-05-31"), so
 * their text order is their calendar order.
 */
public final class DayKeyCodec {
    public static final Regex validator = new Regex("\\d{4}-\\d{2}-\\d{2}");

    private DayKeyCodec() {
    }

    /**
     * The day key of a stored day, or "" when it holds none. A time stamp that starts with a day
     * ("2024-05-31T10:15") counts as that day.
     */
    public static String normalizeDay(String day) {
        String trimmed = StringsKt.trim(day).toString();
        boolean stamped = trimmed.length() > 10 && (trimmed.charAt(10) == 'T' || trimmed.charAt(10) == ' ');
        String head = stamped ? trimmed.substring(0, 10) : trimmed;
        return validator.matches(head) ? head : "";
    }

    /** The distinct day keys of the given days, oldest first; days that hold none are dropped. */
    public static List mapDays(Iterable days) {
        ArrayList keys = new ArrayList();
        for (Object day : days) {
            String key = normalizeDay((String) day);
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return CollectionsKt.sorted(CollectionsKt.distinct(keys));
    }

    /**
     * The active day count of local and saved progress together. Each side counts its days (some
     * of them maybe no longer listed); a day that only the other side lists is added to a side's
     * count, so a day listed by both counts once, and the larger of the two totals is taken.
     */
    public static int countActiveDays(int localCount, String localDay, Set localDays, int remoteCount, String remoteDay, List remoteDates) {
        Set local = new HashSet(mapDays(localDays));
        if (!localDay.isEmpty()) {
            local.add(localDay);
        }
        Set remote = new HashSet(mapDays(remoteDates));
        if (!remoteDay.isEmpty()) {
            remote.add(remoteDay);
        }
        int onlyRemote = 0;
        for (Object day : remote) {
            if (!local.contains(day)) {
                onlyRemote++;
            }
        }
        int onlyLocal = 0;
        for (Object day : local) {
            if (!remote.contains(day)) {
                onlyLocal++;
            }
        }
        return Math.max(localCount + onlyRemote, remoteCount + onlyLocal);
    }
}
