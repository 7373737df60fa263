/*
 * Runs one of several deferred tasks against a shared ObjectHolder, chosen by a byte action code,
 * so one Runnable class serves several call sites. Each code calls a fixed static target with the
 * holder, and any code outside 0–5 goes to the last handler.
 */
package unnamed;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.inmobi.sdk.InMobiSdk;

public final class CallbackDispatchRunnable implements Runnable {

    public final byte action;

    public final ObjectHolder holder;

    /**
     * The owner argument is not stored; this constructor always selects action 0.
     */
    public CallbackDispatchRunnable(DispatchOwner owner, ObjectHolder holder) {
        this.action = (byte) 0;
        this.holder = holder;
    }

    @Override
    public final void run() {
        byte action = this.action;
        ObjectHolder holder = this.holder;
        switch (action) {
            case 0:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(null, holder);
                break;
            case 1:
                // Action 1 treats holder.element as a Callback and does nothing when it is null,
                // so an unset holder is allowed here.
                Callback callback = (Callback) holder.element;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 2:
                InMobiSdk.a(holder);
                break;
            case 3:
                com.inmobi.media.lm.a(holder);
                break;
            case 4:
                com.inmobi.media.lm.b(holder);
                break;
            case 5:
                com.inmobi.media.lm.c(holder);
                break;
            default:
                com.inmobi.media.lm.d(holder);
                break;
        }
    }

    public CallbackDispatchRunnable(ObjectHolder holder, byte action) {
        this.action = action;
        this.holder = holder;
    }
}
