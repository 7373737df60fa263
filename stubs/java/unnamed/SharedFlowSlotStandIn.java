// Stand-in for kotlinx.coroutines' internal SharedFlowSlot (a shared flow collector's slot, which
// unnamed/PendingRequest copied; kotlinx keeps it internal). SharedSdkHelper's newRequest returns
// one; nothing in the app builds a shared flow through it, so it holds nothing.
package unnamed;

public final class SharedFlowSlotStandIn {
}
