/*
 * Packs a deferred call into one Runnable: two objects, an int and a type byte, all fixed at
 * construction. run casts first and second to the types its branch needs and then performs that
 * branch's action. The actions range from collecting a future's value and dispatching activity
 * results to posting listener events and showing a paywall dialog. Types 0 to 12 each have a
 * branch, and every other value takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.javascriptengine.JavaScriptException;
import androidx.javascriptengine.common.LengthLimitExceededException;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.ralvaria.kolb_general.premiumversion.PaywallActivity;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import androidx.media3.common.util.ListenerSet;

// Runs one of several deferred actions, selected by type.
public final class TaskRunnable3 implements Runnable {
    public final byte type;
    public final Object first;
    public final int value;
    public final Object second;

    public TaskRunnable3(Object first, int value, Object second, byte type) {
        this.type = type;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    public final void run() {
        DialogFragment dialog;
        byte type = this.type;
        Object second = this.second;
        Object first = this.first;
        int value = this.value;
        // Nothing checks the objects' types at construction, so a mismatched pair only fails here,
        // as a ClassCastException.
        switch (type) {
            case 0:
                // If the future was cancelled, the collector's inputs are cleared and the
                // collector is cancelled with false; otherwise the result is recorded under the
                // index held in value.
                CollectingFuture collector = (CollectingFuture) first;
                Future future = (ListenableFuture) second;
                try {
                    if (future.isCancelled()) {
                        collector.inputs = null;
                        collector.cancel(false);
                    } else {
                        try {
                            // Futures.getDone needs an already completed future; one that is not
                            // done throws IllegalStateException, which the Throwable branch hands
                            // to handleFailure like any other error.
                            collector.collectValue(value, Futures.getDone(future));
                        } catch (ExecutionException e) {
                            // A failed future's ExecutionException is unwrapped, so the collector
                            // sees the original cause.
                            collector.handleFailure(e.getCause());
                        } catch (Throwable t) {
                            collector.handleFailure(t);
                        }
                    }
                    return;
                } finally {
                    // Runs on every path, including the cancelled one and after a failure, so
                    // finishCollecting is called once each time this branch runs.
                    collector.finishCollecting(null);
                }
            case 1:
                // The registry's own dispatch: an unknown request code is ignored; with no
                // callback registered yet the result is parked as pending (dropping any earlier
                // parsed result for the key); the callback fires only if the key was still marked
                // launched, so a second delivery for the same key is dropped.
                ((ActivityResultRegistry) first).dispatchResult(value, ((ActivityResultContract.SynchronousResult) second).getValue());
                return;
            case 2:
                ((ActivityResultRegistry) first).dispatchResult(value, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) second));
                return;
            case 3:
                ((com.inmobi.media.h80) first).onGreatestScrollPercentageIncreased(value, (Bundle) second);
                return;
            case 4:
                EvaluationRequest request = (EvaluationRequest) first;
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) second;
                IsolateHandler handler = request.handler;
                CallbackToFutureAdapter.Completer evaluation = request.future;
                // Detached before the read, so the completer leaves the handler even when reading
                // fails and the branch returns early.
                handler.detach(evaluation);
                String output;
                try {
                    // A read failure completes the future with a JavaScriptException: an
                    // IOException with message x gives "Retrieving error failed: x", and a null
                    // message appears as "null" through StringBuilder.append.
                    output = AssetReader.readString(assetFileDescriptor, true);
                } catch (IOException | UnsupportedOperationException e) {
                    evaluation.setException(new JavaScriptException(new StringBuilder("Retrieving error failed: ").append(e.getMessage()).toString()));
                    return;
                } catch (LengthLimitExceededException e) {
                    ErrorHelper.fail("unreachable");
                    return;
                }
                // On success the text and value go to the same completer that was detached above.
                handler.deliverResult(evaluation, value, output);
                return;
            case 5:
                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) first;
                ListenerSet.Event event = (ListenerSet.Event) second;
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // while events are being invoked do not change this pass.
                for (ListenerEntry holder : (CopyOnWriteArraySet<ListenerEntry>) listeners) {
                    if (!holder.released) {
                        // Released entries are skipped; for live ones, -1 records no flag, and any
                        // other value is added to the entry's flags before the entry is marked
                        // pending and the event is invoked on its listener.
                        if (value != -1) {
                            holder.flags.add(value);
                        }
                        holder.pendingEvent = true;
                        event.invoke(holder.listener);
                    }
                }
                return;
            // This case, cases 9 to 12 and the default only forward first, second and value to
            // static methods, in the order each method's parameters take them.
            case 6:
                MaxAdPlacer.d((MaxAdPlacer) first, value, (Collection) second);
                return;
            case 7:
                Pad screen = (Pad) first;
                LessonStatus lessonStatus = (LessonStatus) second;
                MainActivity session = RateGate.activity;
                // Queues a ScreenTask for the screen on the engine's run queue before sending the
                // note, with value as the last sendMidiNote argument; both steps go through the
                // static RateGate.activity.
                ScreenTask task = new ScreenTask(screen, (byte) 22);
                session.getEngine().runQueue.add(task);
                RateGate.activity.sendMidiNote(lessonStatus, 1, value);
                return;
            case 8:
                Activity activity = (Activity) first;
                Supplier paywallListener = (Supplier) second;
                // Nothing is shown when the activity is finishing or destroyed, or when no
                // FragmentActivity is found for it.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    FragmentActivity host = BarcodeWriterBase.Companion.findFragmentActivity(activity);
                    if (host != null) {
                        Set paywallTypes = PaywallActivity.VALID_PAYWALL_TYPES;
                        // Types 2 to 8 pass through, and anything else, including 0, 1 and
                        // negatives, becomes 1 before it is stored under arg_type; for example, 9
                        // becomes 1 while 5 stays 5.
                        switch (value) {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                break;
                            default:
                                value = 1;
                                break;
                        }
                        PaywallFeatureFragment paywallFeatureFragment = new PaywallFeatureFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("arg_type", value);
                        paywallFeatureFragment.setArguments(bundle);
                        paywallFeatureFragment.setSubscription(paywallListener);
                        // The host FragmentActivity gets its own finishing and destroyed check
                        // before its fragment manager is used.
                        if (!host.isFinishing() && !host.isDestroyed()) {
                            FragmentManager fragments = host.getSupportFragmentManager();
                            Fragment existing = fragments.findFragmentByTag("PaywallEntryModalDialog");
                            // Any DialogFragment already under the tag is dismissed first,
                            // allowing state loss; a fragment with that tag that is not a
                            // DialogFragment is left in place.
                            if (existing instanceof DialogFragment) {
                                dialog = (DialogFragment) existing;
                            } else {
                                dialog = null;
                            }
                            if (dialog != null) {
                                dialog.dismissAllowingStateLoss();
                            }
                            // Once state is saved, the commit inside show would throw
                            // IllegalStateException, so the fragment is added in a transaction
                            // committed with commitAllowingStateLoss instead.
                            if (fragments.isStateSaved()) {
                                FragmentTransaction transaction = fragments.beginTransaction();
                                transaction.add(paywallFeatureFragment, "PaywallEntryModalDialog");
                                transaction.commitAllowingStateLoss();
                                return;
                            }
                            paywallFeatureFragment.show(fragments, "PaywallEntryModalDialog");
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) first, (Bitmap) second, value);
                return;
            case 10:
                com.inmobi.media.lo.a((com.inmobi.media.d70) first, (com.inmobi.media.lo) second, value);
                return;
            case 11:
                com.inmobi.media.p6.a((com.inmobi.media.p6) first, (com.inmobi.media.d70) second, value);
                return;
            case 12:
                com.applovin.impl.x2.p((AppLovinPostbackListener) first, (String) second, value);
                return;
            default:
                com.applovin.impl.x2.P((AppLovinAdRewardListener) first, (AppLovinAd) second, value);
                return;
        }
    }

    /**
     * Stores the same fields as the other constructor, with second and value swapped in the
     * parameter list, so either argument order can build a task.
     */
    public TaskRunnable3(Object first, Object second, int value, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
