// Stand-in for a Facebook SDK internal (not served; the app never initializes it): the codeless
// view hierarchy helper, named only as CrashShield's key.
package unnamed;

public final class ViewListenerHook {
    private ViewListenerHook() {
    }
}
