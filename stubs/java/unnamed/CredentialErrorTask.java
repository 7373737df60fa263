// Stand-in for the Credential Manager's Play services task that hands a request's error to its
// callback on the callback's executor (credentials-play-services-auth, not on the class path).
package unnamed;

public final class CredentialErrorTask implements Runnable {
    public final CredentialGetHandler handler;
    public final Object error;
    public final byte kind;

    public CredentialErrorTask(CredentialGetHandler handler, Object error, byte kind) {
        this.handler = handler;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.handler.onError.invoke(this.error);
    }
}
