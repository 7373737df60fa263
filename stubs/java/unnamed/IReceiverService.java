// Stand-in for the Facebook SDK's receiver service interface (an AIDL interface, not served here).
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int sendEvents(Bundle events) throws RemoteException;
}
