/*
 * Supplies Android TLS support from a list of socket adapters built once: the constructor keeps
 * only candidates that report themselves supported, and the per-socket methods use the first one
 * that matches the socket. Certificate chain cleaning prefers the platform's trust manager
 * extensions and falls back to an index of trust roots; cleartext checks go to the platform
 * network security policy.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManagerProvider extends TlsPlatform {
    public static final boolean isApi29Plus = TypeTagHelper.isDalvik() && Build.VERSION.SDK_INT >= 29;

    public final ArrayList socketAdapters;

    public PlatformTrustManagerProvider() {
        // Candidates are listed in priority order; the modern adapter is included only on Dalvik
        // with API 29 or later, and the null placed otherwise is dropped by listOfNotNull.
        ArrayList candidates = ArrayUtil.listOfNotNull(new SocketAdapter[]{TypeTagHelper.isDalvik() && Build.VERSION.SDK_INT >= 29 ? new ModernSocketAdapter() : null, new SocketAdapterFactory(ConscryptAdapter.factory), new SocketAdapterFactory(Jdk9Adapter.factory), new SocketAdapterFactory(BouncyCastleAdapter.factory)});
        ArrayList socketAdapters = new ArrayList<>();
        for (Object socketAdapter : candidates) {
            if (((SocketAdapter) socketAdapter).isSupported()) {
                socketAdapters.add(socketAdapter);
            }
        }
        this.socketAdapters = socketAdapters;
    }

    @Override
    public final ChainCleaner buildCertificateChainCleaner(X509TrustManager x509TrustManager) {
        TrustManagerWrapper trustManagerWrapper = null;
        X509TrustManagerExtensions x509TrustManagerExtensions;
        try {
            // The platform constructor throws IllegalArgumentException for trust managers it
            // cannot wrap; that case falls through to the root-index cleaner.
            x509TrustManagerExtensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
            x509TrustManagerExtensions = null;
        }
        if (x509TrustManagerExtensions != null) {
            trustManagerWrapper = new TrustManagerWrapper(x509TrustManager, x509TrustManagerExtensions);
        }
        if (trustManagerWrapper != null) {
            return trustManagerWrapper;
        }
        return new BasicTrustManager(buildTrustRootIndex(x509TrustManager));
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String sniHostname, List protocols) throws IOException, NoSuchMethodException {
        Object obj;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // The first matching adapter wins, so list order decides which provider configures
                // the socket; with no match the socket is left as it is.
                if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, sniHostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        Object obj;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((SocketAdapter) obj).matchesSocket(sslSocket)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        SocketAdapter socketAdapter = (SocketAdapter) obj;
        // Null is returned when no adapter matches this socket.
        if (socketAdapter != null) {
            return socketAdapter.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public final boolean isCleartextTrafficPermitted(String str) {
        // A null host name fails here with NullPointerException before reaching the platform
        // policy.
        str.getClass();
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(str);
    }
}
