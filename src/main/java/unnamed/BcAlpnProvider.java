/*
 * Configures and reads ALPN on Bouncy Castle JSSE sockets through TlsExtensionProvider:
 * configureTlsExtensions acts only on sockets that matchesSocket accepts, getSelectedProtocol
 * reports the negotiated protocol, and isSupported defers to BcPlatform.supported.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnProvider implements TlsExtensionProvider {
    public static final BcAlpnProviderFactory selector = new BcAlpnProviderFactory();

    @Override // unnamed.TlsExtensionProvider
    public final void configureTlsExtensions(SSLSocket socket, String serverName, List noProtocols) {
        if (matchesSocket(socket)) {
            BCSSLSocket bCSSLSocket = (BCSSLSocket) socket;
            BCSSLParameters pokParameters = bCSSLSocket.getParameters();
            PlatformCompanion platform = PlatformCompanion.INSTANCE;
            // The names from TypeTagHelper.protocolNames go in as an array, and the edited
            // parameters are then handed back through setParameters for the socket to use.
            pokParameters.setApplicationProtocols((String[]) TypeTagHelper.protocolNames(noProtocols).toArray(new String[0]));
            bCSSLSocket.setParameters(pokParameters);
        }
    }

    @Override // unnamed.TlsExtensionProvider
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
        // Null and an empty string both become null, so callers check only one value; the cast
        // above needs a BCSSLSocket.
        if (applicationProtocol == null ? true : applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override // unnamed.TlsExtensionProvider
    public final boolean isSupported() {
        return BcPlatform.supported;
    }

    @Override // unnamed.TlsExtensionProvider
    public final boolean matchesSocket(SSLSocket socket) {
        return false;
    }
}
