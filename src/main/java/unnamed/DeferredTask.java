/*
 * A Supplier that runs one of several deferred actions chosen by kind, casting its three stored
 * objects to the types that action needs. Kind 0 unregisters a network callback, kind 1 shows
 * HomeMenuFragment as the modal dialog, and kind 2 starts the Play Games flow and reports
 * progress. The remaining kinds forward to com.inmobi.media methods. Kinds 0 to 2 return Unit,
 * while the rest return whatever the called method returns.
 */
package unnamed;

import android.app.Activity;
import android.net.ConnectivityManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.work.Logger;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.games_v2.zzaq;
import com.google.android.gms.internal.games_v2.zzaw;
import com.google.android.gms.internal.games_v2.zzay;
import com.google.android.gms.internal.games_v2.zzbw;
import com.google.android.gms.internal.games_v2.zzfv;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import org.xmlpull.v1.XmlPullParser;

public final class DeferredTask implements Supplier {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Argument order matters: x, y and z become first, second and third, and each kind reads them
     * as different types, so a mismatched kind throws ClassCastException in invoke.
     */
    public DeferredTask(Object x, Object y, Object z, byte kind) {
        this.kind = kind;
        this.first = x;
        this.second = y;
        this.third = z;
    }

    @Override // unnamed.Supplier
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                // WorkManager's NetworkRequestConstraintController: the network callback is
                // unregistered when the constraint's flow closes, if it was registered.
                Ref.BooleanRef callbackRegistered = (Ref.BooleanRef) first;
                ConnectivityManager connectivityManager = (ConnectivityManager) second;
                ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) third;
                if (callbackRegistered.element) {
                    Logger.get().debug(Logger.tagWithPrefix("WorkConstraintsTracker"), "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return unit;
            case 1:
                Activity activity = (Activity) first;
                Supplier homeMenuAdapter = (Supplier) second;
                Supplier selectionListener = (Supplier) third;
                // Nothing is shown when no FragmentActivity is found for the activity, or when
                // that activity is finishing or destroyed.
                FragmentActivity fragmentActivity = BarcodeWriterBase.findFragmentActivity(activity);
                if (fragmentActivity != null) {
                    HomeMenuFragment homeMenuFragment = new HomeMenuFragment();
                    homeMenuFragment.adapter = homeMenuAdapter;
                    homeMenuFragment.selectionListener = selectionListener;
                    if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
                        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                        // The same "AppModalDialog" tag is used for lookup and for adding, so any
                        // earlier dialog under that tag is dismissed and replaced by the new one.
                        Fragment fragment = supportFragmentManager.findFragmentByTag("AppModalDialog");
                        DialogFragment existing;
                        if (fragment instanceof DialogFragment) {
                            existing = (DialogFragment) fragment;
                        } else {
                            existing = null;
                        }
                        if (existing != null) {
                            // dismiss() would throw once the state is saved, which the next
                            // branch handles
                            existing.dismissAllowingStateLoss();
                        }
                        // show() commits with commit(), which throws IllegalStateException once
                        // the state is saved, so in that case the fragment is added with
                        // commitAllowingStateLoss and may be lost if the activity is recreated.
                        if (supportFragmentManager.isStateSaved()) {
                            supportFragmentManager.beginTransaction().add(homeMenuFragment, "AppModalDialog").commitAllowingStateLoss();
                        } else {
                            homeMenuFragment.show(supportFragmentManager, "AppModalDialog");
                        }
                    }
                }
                return unit;
            case 2:
                Activity activity2 = (Activity) first;
                List logHandlers = (List) second;
                kotlin.Pair playGamesSdkInitializationCallback = (kotlin.Pair) third;
                try {
                    // Any RuntimeException in this block, including the IllegalStateException from
                    // checkState when zzbw.c is false, drops into the catch, which reports
                    // progress from ProgressManager.getStats with false.
                    String packageName = GameProgressKeys.playerIdOf(activity2);
                    Preconditions.checkState(zzbw.c, "PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
                    zzaw zzawVar = zzay.a(zzbw.b());
                    zzaq zzaqVar = new zzaq(zzawVar);
                    zzfv zzfvVar = new zzfv(zzaqVar);
                    // On success, PlayGamesSuccessHandler receives the activity, packageName, log
                    // handlers and callback; failures go to FailureListenerAdapter; both listeners
                    // run on SequencerNotifier.executor.
                    Task task = zzaqVar.a(new SdkInitCallback((byte) 2));
                    ExecutorService executor = SequencerNotifier.executor;
                    PlayGamesSuccessHandler successHandler = new PlayGamesSuccessHandler(activity2, zzfvVar, packageName, logHandlers, playGamesSdkInitializationCallback, (byte) 1);
                    task.addOnSuccessListener(executor, new SuccessListenerAdapter(successHandler, (byte) 15))
                            .addOnFailureListener(executor, new FailureListenerAdapter(activity2, logHandlers, (byte) 1)).getClass();
                } catch (RuntimeException unused) {
                    JsonCodec codec = SequencerNotifier.codec;
                    SequencerNotifier.notifyProgress(activity2, logHandlers, ProgressManager.getStats(activity2), false);
                }
                return unit;
            case 3:
                // Kinds 3, 4 and any other value pass the stored objects, cast, straight to the
                // named com.inmobi.media methods and return their results.
                return com.inmobi.media.e.a((Supplier) first, (com.inmobi.media.s2) second, (com.inmobi.media.l20) third);
            case 4:
                return com.inmobi.media.rh0.a((XmlPullParser) first, (com.inmobi.media.rh0) second, (ValueHolder) third);
            default:
                return com.inmobi.media.rh0.a((XmlPullParser) first, (com.inmobi.media.rh0) second, (ArrayList) third);
        }
    }
}
