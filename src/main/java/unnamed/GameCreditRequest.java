/*
 * Serves two roles in one type: a reward item carrying an amount and type, and a remote call for
 * the games API. c builds a write task whose body is a fresh copy of this object. When the client
 * runs that task, accept forwards the type and amount to the games service with a callback that
 * completes the task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.internal.games_v2.zzae;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GameCreditRequest implements RewardItem, zzap, RemoteCall {
    public final int amount;
    public final String type;

    public GameCreditRequest(int i, String str) {
        this.amount = i;
        this.type = str;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final Task c(GoogleApi googleApi) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // The copy carries the same type and amount; its accept method runs when the call
        // executes.
        builder.run(new GameCreditRequest(this.type, this.amount));
        builder.setMethodKey(6697);
        // Submitted as a write call (kind 1) through the GoogleApi.
        return googleApi.doWrite(builder.build());
    }

    @Override
    public final void accept(Object anyClient, Object source) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        zzai gamesClient = (zzai) anyClient;
        String str = this.type;
        int i = this.amount;
        TaskCallbackBinder callback = new TaskCallbackBinder(taskCompletionSource, (byte) 0);
        try {
            zzao service = (zzao) gamesClient.getService();
            zzae settings = gamesClient.g.b;
            // The two trailing arguments are taken from the client's settings object.
            service.k0(callback, str, i, settings.a, settings.a());
        } catch (SecurityException unused) {
            GamesStatusUtils.a(taskCompletionSource);
        }
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public GameCreditRequest(String str, int i) {
        this.type = str;
        this.amount = i;
    }
}
