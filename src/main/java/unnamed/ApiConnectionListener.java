/*
 * Connects a Google API client's connection callbacks to the zaar instance it wraps. On connect,
 * it gives that instance's sign-in client a SignInResultCallback bound to the same instance. On
 * failure, it chooses between two follow-up paths while holding the instance's lock. Suspension is
 * ignored.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.signin.zae;

import java.util.concurrent.locks.ReentrantLock;

public final class ApiConnectionListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
  public final zaar apiClient;

  public ApiConnectionListener(zaar apiClient) {
    this.apiClient = apiClient;
  }

  public void onConnected(Bundle bundle) {
    zaar client = this.apiClient;
    Preconditions.h(client.r);
    zae signInClient = client.k;
    Preconditions.h(signInClient);
    // The callback keeps a reference to the same client, so the sign-in result is routed back to
    // the instance that started the connection.
    signInClient.d(new SignInResultCallback(client));
  }

  public void onConnectionSuspended(int n) {
  }

  public void onConnectionFailed(ConnectionResult result) {
    zaar client = this.apiClient;
    ReentrantLock lock = client.b;
    lock.lock();

    label60:
    {
      try {
        // The client's l flag must be set and D1 must be false to take the k-then-h path;
        // otherwise the result goes to l. The finally block releases the lock on either path.
        if (client.l && !result.D1()) {
          client.k();
          client.h();
          break label60;
        }

        client.l(result);
      } finally {
        lock.unlock();

      }

      return;
    }
  };

}
