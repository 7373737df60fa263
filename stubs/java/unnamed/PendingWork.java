// Stand-in for outside code (library not identified; not served) that one of SuspendBlock's
// merged suspend actions (kind 3) names. Nothing in the app builds that kind, so this does nothing
// beyond answering no value.
package unnamed;

public final class PendingWork {
    public Object run() {
        return null;
    }
}
