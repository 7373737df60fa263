package unnamed

/**
 * What the paywall screens (PaywallActivity, PremiumVersionActivity) share while one is open: a
 * callback to run once when it closes. The running main screen itself is
 * SequencerActivity.mainActivity.
 */
object Navigator {
    @JvmField
    var closeCallback: PendingClose? = null

    /** The callback waiting for the paywall to close. */
    class PendingClose(@JvmField val callback: Function0<*>)
}
