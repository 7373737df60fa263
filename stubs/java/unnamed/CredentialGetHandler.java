// Stand-in for the Credential Manager's Play services controller of a get-credential request
// (credentials-play-services-auth, not on the class path here): where its callback runs, and
// the callback's error side. The app never starts such a request.
package unnamed;

import java.util.concurrent.Executor;

public class CredentialGetHandler {
    public final Executor executor;
    public final kotlin.jvm.functions.Function1 onError;

    public CredentialGetHandler(Executor executor, kotlin.jvm.functions.Function1 onError) {
        this.executor = executor;
        this.onError = onError;
    }

    public final Executor getExecutor() {
        return this.executor;
    }
}
