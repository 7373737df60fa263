// Stand-in for Play Billing 8's Purchase.isSuspended, which the served Billing 7.1.1 lacks: the
// purchase's own JSON (as Play sends it) says whether its subscription is suspended.
package unnamed

import com.android.billingclient.api.Purchase
import org.json.JSONObject

val Purchase.isSuspended: Boolean
    get() = JSONObject(originalJson).optBoolean("suspended")
