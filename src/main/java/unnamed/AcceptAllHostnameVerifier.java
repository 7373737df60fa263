/*
 * Exposes one shared instance of a Conscrypt hostname verifier through a static field.
 */
package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

public final class AcceptAllHostnameVerifier implements ConscryptHostnameVerifier {
    public static final AcceptAllHostnameVerifier INSTANCE = new AcceptAllHostnameVerifier();
}
