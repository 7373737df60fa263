// Stand-in for the Facebook SDK's app events start task (not served; the app never initializes
// the SDK): starts nothing.
package unnamed;

public final class AppEventsStartTask implements Runnable {
    public final String identifier;
    public final byte kind;

    public AppEventsStartTask(String identifier, byte kind) {
        this.identifier = identifier;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
