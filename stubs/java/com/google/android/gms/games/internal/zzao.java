// Stand-in for Play Games Services v2 (not served here): the player stays signed out and no
// service is reached; only the members the app calls, under the names it calls them by.
package com.google.android.gms.games.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The games service interface (never bound here). */
public interface zzao extends IInterface {
    /** Increments an event by an amount. */
    /** Reads one value from the games service. */
    String c() throws RemoteException;

    void k0(IInterface callbacks, String eventId, int amount, IBinder windowToken, Bundle popupInfo) throws RemoteException;

    /** Asks the games service for a value; the answer goes to the callbacks. */
    void p0(IInterface callbacks) throws RemoteException;
}
