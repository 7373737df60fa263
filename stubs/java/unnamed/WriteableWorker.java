// Stand-in for the protobuf-lite builder of unnamed.ProtoMessage (unidentified outside library
// code): it holds the default instance it was made from. No other member is called.
package unnamed;

public final class WriteableWorker {
    public final Continuation2 defaultInstance;

    public WriteableWorker(Continuation2 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
