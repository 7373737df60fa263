// Stand-in for the Credential Manager's Play services controller of a create-credential request
// (credentials-play-services-auth, not on the class path here); see CredentialGetHandler.
package unnamed;

import java.util.concurrent.Executor;

public final class CredentialCreateHandler extends CredentialGetHandler {
    public CredentialCreateHandler(Executor executor, kotlin.jvm.functions.Function1 onError) {
        super(executor, onError);
    }
}
