/*
 * Binds once to a tabs service, asks it to warm up, then unbinds at once without keeping the
 * client.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class CustomTabsConnection extends TabsServiceConnection {
    public final Context context;

    public CustomTabsConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, TabsClient client) {
        try {
            // A RemoteException from warmup is ignored so that the unbind below still runs.
            client.service.warmup(0L);
        } catch (RemoteException unused) {
        }
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
