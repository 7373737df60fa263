/*
 * Supplies the Play services client builder for an auth identity Api: the framework calls
 * buildClient with its context, looper, client settings and connection callbacks, and receives a
 * zbg client wrapping them.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbg;

public final class AuthClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // options must be a zbc instance; any other object makes this cast throw
        // ClassCastException.
        return new zbg(context, looper, (zbc) options, settings, connectionCallbacks, onConnectionFailedListener);
    }
}
