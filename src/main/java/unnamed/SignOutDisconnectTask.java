/*
 * When run, disconnects the API client held by the listener's connection. The reason passed is the
 * client's runtime class name followed by a signed-out message.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class SignOutDisconnectTask implements Runnable {
    public final ClientSignOutListener listener;

    public SignOutDisconnectTask(ClientSignOutListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Api.Client client = this.listener.connection.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }
}
