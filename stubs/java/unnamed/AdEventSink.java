// Stand-in for androidx lifecycle's Observer (outside code, not in the tree), which
// MultiTypeHolder's DialogFragment observer role implements; nothing in the app builds those roles.
package unnamed;

public interface AdEventSink {
    void onChanged(Object o);
}
