package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The billing funnel's state while one analytics task runs: the stored checkouts, where the
 * app's install time comes from, and how an event is sent (name, properties).
 */
public final class BillingFunnel {
    /** A purchase is matched to a checkout started at most this long before it (30 days). */
    public static final long MAX_AGE_MILLIS = 2592000000L;

    public final ArrayList records;
    public final Function0 installTime;
    public final Function2 sendEvent;

    public BillingFunnel(List records, Function0 installTime, Function2 sendEvent) {
        this.records = new ArrayList(records);
        this.installTime = installTime;
        this.sendEvent = sendEvent;
    }

    /**
     * Drops the checkouts started more than 30 days before now, which no purchase can match any
     * more, and returns the rest in their order.
     */
    public final List getRecords(long now) {
        Iterator iterator = this.records.iterator();
        while (iterator.hasNext()) {
            CheckoutRecord record = (CheckoutRecord) iterator.next();
            if (now - record.checkoutStartedAt > MAX_AGE_MILLIS) {
                iterator.remove();
            }
        }
        return this.records;
    }
}
