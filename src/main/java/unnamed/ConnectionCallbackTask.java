/*
 * Runs one of two connection callbacks, chosen by the kind byte that each constructor sets. Both
 * constructors pass the connecting state to the superclass. Kind 0 passes a stored
 * ConnectionResult to the callbacks' c.l. Kind 1 checks a sign-in response against a connecting
 * state. It calls h() once it has wired up an account accessor, or once it has called k().
 * Otherwise it passes the failing result to l().
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaba;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.signin.internal.zak;

public final class ConnectionCallbackTask extends vr5 {

    /**
     * Kind 0 selects the ConnectionResult path in a(). Kind 1, or any other non-zero value,
     * selects the sign-in response path.
     */
    public final byte kind;
    public final Object payload;
    public final Object owner;

    public ConnectionCallbackTask(nr5 callbacks, zaba connectingState, ConnectionResult result) {
        super(connectingState);
        this.kind = 0;
        this.payload = result;
        this.owner = callbacks;
    }

    public ConnectionCallbackTask(pr5 listener, zaar connectingState, zaar connecting, zak response) {
        super(connectingState);
        this.kind = 1;
        this.payload = connecting;
        this.owner = response;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                ((nr5) owner).c.l((ConnectionResult) payload);
                break;
            default:
                ConnectionResult signInResult;
                zaar connecting = (zaar) payload;
                zak response = (zak) owner;
                // When n(0) is false, the response is dropped without a call to l() or h().
                if (connecting.n(0)) {
                    signInResult = response.g;
                    // Two results are checked in turn, first the sign-in result and then the one
                    // in response.h. The accessor is set up only when E1() holds for both.
                    if (signInResult.E1()) {
                        zay resolveAccount = response.h;
                        Preconditions.h(resolveAccount);
                        signInResult = resolveAccount.h;
                        if (!signInResult.E1()) {
                            String valueOf = String.valueOf(signInResult);
                            Exception exception = new Exception();
                            // The new Exception records the stack at this point for the log. The
                            // resolve-account result, not the sign-in result, then goes to l().
                            Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                            connecting.l(signInResult);
                        } else {
                            connecting.n = true;
                            IAccountAccessor accessor;
                            IBinder binder = resolveAccount.g;
                            if (binder == null) {
                                accessor = null;
                            } else {
                                int stubValue = IAccountAccessor.Stub.a;
                                // queryLocalInterface returns the in-process implementation when
                                // the binder has one. Otherwise the binder is wrapped in zzt under
                                // the same interface descriptor.
                                IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                                if (queryLocalInterface instanceof IAccountAccessor) {
                                    accessor = (IAccountAccessor) queryLocalInterface;
                                } else {
                                    accessor = new zzt(binder, "com.google.android.gms.common.internal.IAccountAccessor");
                                }
                            }
                            Preconditions.h(accessor);
                            connecting.o = accessor;
                            // The accessor and both values from resolveAccount are stored before
                            // h() is called.
                            connecting.p = resolveAccount.i;
                            connecting.q = resolveAccount.j;
                            connecting.h();
                        }
                    } else if (connecting.l && !signInResult.D1()) {
                        connecting.k();
                        connecting.h();
                    } else {
                        connecting.l(signInResult);
                    }
                }
                break;
        }
    }
}
