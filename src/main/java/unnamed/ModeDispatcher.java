/*
 * Routes an event, cast to g40, together with the stored map to s40.b when the mode byte is 0 and
 * to s40.c for any other mode.
 */
package unnamed;

import com.inmobi.media.g40;
import com.inmobi.media.s40;

import java.util.Map;

public final class ModeDispatcher implements Function1 {
    public final byte $mode;

    public final Map $table;

    @Override
    public final Object invoke(Object adEvent) {
        byte mode = this.$mode;
        Map table = this.$table;
        g40 adEvent2 = (g40) adEvent;
        switch (mode) {
            case 0:
                return s40.b(table, adEvent2);
            default:
                return s40.c(table, adEvent2);
        }
    }

    public ModeDispatcher(Map table, byte b) {
        this.$mode = b;
        this.$table = table;
    }

}
