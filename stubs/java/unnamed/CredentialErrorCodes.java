// Stand-in for credentials-play-services' retryable status codes (not on the class path here): the
// Play services status codes a failed sign-in request reports as interrupted (NETWORK_ERROR 7,
// INTERNAL_ERROR 8).
package unnamed;

import java.util.Set;

public final class CredentialErrorCodes {
    public static final Set<Integer> interruptedStatusCodes = Set.of(7, 8);

    private CredentialErrorCodes() {
    }
}
