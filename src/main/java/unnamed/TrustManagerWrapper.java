/*
 * Cleans a server certificate chain by delegating to the platform's X509TrustManagerExtensions,
 * which validates the chain for a hostname and returns the chain it used for verification.
 * Certificate failures come back as SSLPeerUnverifiedException, thrown without being declared.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerWrapper extends CertificatePathCleaner {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions extensions;

   public TrustManagerWrapper(final X509TrustManager trustManager, final X509TrustManagerExtensions extensions) {
      this.trustManager = trustManager;
      this.extensions = extensions;
   }

   @Override
   public final boolean equals(final Object other) {
      // Equality and hashCode use the identity of the wrapped trust manager only, so two wrappers
      // around the same instance are equal even with different extensions.
      return other instanceof TrustManagerWrapper && ((TrustManagerWrapper)other).trustManager == this.trustManager;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.trustManager);
   }

   @Override
   public final List checkServerTrusted(final List chain, final String hostname) {
      try {
         X509Certificate[] certificates = (X509Certificate[])((Collection)chain).toArray(new X509Certificate[0]);

         try {
            // The auth type "RSA" is passed for every chain, whatever keys it holds.
            List<X509Certificate> trusted = this.extensions.checkServerTrusted(certificates, "RSA", hostname);
            return trusted;
         } catch (CertificateException e) {
            Throwable unverified = new SSLPeerUnverifiedException(e.getMessage());
            unverified.initCause(e);
            // Keeps the certificate error as cause while presenting it to callers as a
            // peer-verification failure.
            throw unverified;
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable, checked or not, propagates
      // unchanged.
      throw (T)thrown;
   }
}
