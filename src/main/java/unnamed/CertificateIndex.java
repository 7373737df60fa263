/*
 * Indexes certificates by subject and finds which one signed a given certificate. The constructor
 * groups certificates into insertion-ordered sets keyed by subject principal;
 * findByIssuerAndSignature looks up the target's issuer in that map and tries each candidate's
 * public key. Equality and hashing delegate to the map.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex implements TrustedCertificateLookup {

    /**
     * Keys are subject principals; each value is a LinkedHashSet, so equal certificates collapse
     * into one entry.
     */
    public final LinkedHashMap certificatesByIssuer;

    public CertificateIndex(X509Certificate... certificates) {
        LinkedHashMap map = new LinkedHashMap();

        for (X509Certificate cert : certificates) {
            X500Principal key = cert.getSubjectX500Principal();
            Set set = (Set) map.get(key);

            if (set == null) {
                set = new LinkedHashSet();
                map.put(key, set);
            }

            set.add(cert);
        }

        this.certificatesByIssuer = map;
    }

    public final boolean equals(Object obj) {
        return obj == this
                || (obj instanceof CertificateIndex
                && ((CertificateIndex) obj).certificatesByIssuer.equals(this.certificatesByIssuer));
    }

    public final X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();

        Set set = (Set) this.certificatesByIssuer.get(issuer);
        if (set == null) {
            return null;
        }

        // Candidates are tried in insertion order and the first key that verifies the signature is
        // returned; a failed verify moves to the next one, and no match gives null.
        for (Object entry : set) {
            X509Certificate candidate = (X509Certificate) entry;
            try {
                certificate.verify(candidate.getPublicKey());
                return candidate;
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    public final int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
