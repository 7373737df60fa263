/*
 * Run switches on the byte tag fixed at construction and casts the stored object to the type that
 * case expects. Most cases pass the object to a static helper in LibraryRunnables or a library
 * class, or call one method on it. The others do the work inline, such as registering a network
 * callback, adding a spacer view, easing a preview back to full size, deferring a touch runnable
 * or finishing an intent that timed out. Each instance holds only its two final fields and runs
 * one job per call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvaria.kolb_general.commomGuitarBass.ZoomCenterCardLayoutManager;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;
import com.tiktok.appevents.DeeplinkCallbackWrapper;
import com.tiktok.appevents.TTAppEventLogger;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several small jobs, chosen by taskType, on the object in taskData.
public final class ActionRunnable3
        implements Runnable
{

    /**
     * Selects the branch in run: 0 to 28 each have a case, and any other value falls to the
     * default branch.
     */
    public final byte taskType;
    /**
     * Must be an instance of the type the chosen case casts to, or run throws ClassCastException.
     */
    public final Object taskData;

    /**
     * The scope argument is not stored; the tag is fixed at 1, whose case throws
     * NullPointerException when run.
     */
    public ActionRunnable3(kotlinx.coroutines.CoroutineScope context, Object data)
    {

        taskType = 1;
        taskData = data;
    }

    /**
     * Note the argument order: the object comes first, then the tag.
     */
    public ActionRunnable3(Object data, byte taskType)
    {

        this.taskType = taskType;
        taskData = data;
    }

    @Override
    public final void run()
    {
        byte taskType = this.taskType;
        Object data = taskData;
        Map success = null;
        switch (taskType)
        {
            case 21:
                com.mbridge.msdk.config.component.info.provider.subprovider.b.i((com.mbridge.msdk.config.component.info.provider.subprovider.b) data);
                return;
            case 8:
                LibraryRunnables.crashlyticsKeysWrite(data);
                return;
            case 26:
                com.vungle.ads.internal.omsdk.c.a((com.vungle.ads.internal.omsdk.c) data);
                return;
            case 15:
                ZoomCenterCardLayoutManager zoomManager = (ZoomCenterCardLayoutManager) data;
                // Any exception from rescaling is swallowed, so a failure never escapes run on the
                // thread that executes it.
                try
                {
                    zoomManager.updateChildScales();
                }
                catch (Exception ignore)
                {}

                return;
            case 7:
                LibraryRunnables.facebookReportingTask(data);
                return;
            case 5:
                TTAppEventLogger.g((DeeplinkCallbackWrapper) data);
                return;
            case 20:
                com.applovin.impl.sdk.b.e((com.applovin.impl.sdk.b) data);
                return;
            case 16:
                com.mbridge.msdk.config.component.info.provider.subprovider.a.g((com.mbridge.msdk.config.component.info.provider.subprovider.a) data);
                return;
            case 17:
                com.mbridge.msdk.config.manager.a.i((com.mbridge.msdk.config.manager.a) data);
                return;
            case 14:
                // The coordinator's storage must be a LogStorageHolder; it receives a new
                // TaggedCallback with tag 7 that wraps this same coordinator.
                StorageCoordinator manager = (StorageCoordinator) data;
                ((LogStorageHolder) manager.storage).submit(new TaggedCallback(manager, (byte) 7));
                return;
            case 19:
                dramerex.ae2 intentFilter = (dramerex.ae2) data;
                // The callback is built before the try, but any Throwable from the lookup or the
                // registration is swallowed. Registration fails without network-state permission,
                // and registerDefaultNetworkCallback needs API 24.
                NetworkStateCallback networkCallback = new NetworkStateCallback(intentFilter, (byte) 4);
                try
                {
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
                    Object connectService = intentFilter.a.getSystemService("connectivity");
                    ((ConnectivityManager) connectService).registerDefaultNetworkCallback(networkCallback);
                }
                catch (Throwable ignore)
                {}

                return;
            case 24:
                com.vungle.ads.internal.session.b.b((File) data);
                return;
            case 27:
                ((com.facebook.j) data).a();
                return;
            case 4:
                LibraryRunnables.insetsDetachView(data);
                return;
            case 10:
                // A null field means the lateinit property was never set. The intrinsic call
                // throws, so the following throw null is not reached.
                View previewPad = ((VelocitySettingsActivity) data).previewPad;
                if (previewPad == null)
                {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewPad");
                    throw null;
                }

                // Returns the preview to its normal scale of 1.0 on both axes over 50 ms.
                previewPad.animate()
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .setDuration(50L)
                        .start();
                return;
            case 9:
                DeferredRunnable touchRunnable = (DeferredRunnable) data;
                // While listening is false the runnable runs at once on the calling thread.
                // Otherwise it is posted to the Handler from BackgroundHandlers.mainHandler and
                // runs later on that handler's thread.
                if (!TouchVelocityManager.listening)
                {
                    touchRunnable.run();
                }
                else
                {
                    ((Handler) BackgroundHandlers.mainHandler.getValue()).post(touchRunnable);
                }

                return;
            case 1:
                // Throws NullPointerException, which is what any instance built with the
                // coroutine-scope constructor reaches.
                throw null;
            case 25:
                ((com.mbridge.msdk.config.component.common.network.retry.c) data).b();
                return;
            case 28:
                com.facebook.internal.o.g((com.facebook.internal.o) data);
                return;
            case 2:
                LibraryRunnables.topicQueueSave(data);
                return;
            case 18:
                dramerex.a72 presenter = (dramerex.a72) data;
                // Locking the presenter keeps two concurrent runs from both creating or adding a
                // spacer.
                synchronized (presenter)
                {
                    // When presenter.d holds true, nothing is created or added.
                    if (presenter.d.get())
                    {
                        return;
                    }

                    // If the container has no context, no spacer is made.
                    Context viewContext = presenter.b.getContext();
                    if (viewContext != null)
                    {
                        View spacer = presenter.e;
                        if (spacer == null)
                        {
                            spacer = new View(viewContext);
                            // -1 is MATCH_PARENT, so the spacer spans the full width at zero
                            // height.
                            spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                            // Stored so that later runs reuse the same view instead of creating
                            // another.
                            presenter.e = spacer;
                        }

                        // A new spacer has a null parent, which never equals the container, so it
                        // gets added. One already inside the container is skipped.
                        if (!presenter.b.equals(spacer.getParent()))
                        {
                            presenter.b.addView(presenter.e);
                        }
                    }
                }

                return;
            case 22:
                com.mbridge.msdk.config.component.status.b.d((com.mbridge.msdk.config.component.status.b) data);
                return;
            case 12:
                dramerex.sa loader = (dramerex.sa) data;
                // Reports success to the loader with a result tagged 21.
                loader.onSuccess(new TaggedResult((byte) 21));
                return;
            case 13:
                QueuedIntent queuedIntent = (QueuedIntent) data;
                // Logs the intent's action, then completes the pending result with null.
                // trySetResult does nothing if the result is already set.
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + queuedIntent.intent.getAction() + " finishing.");
                queuedIntent.resultSource.trySetResult(null);
                return;
            case 23:
                com.applovin.impl.sdk.network.b.f((com.applovin.impl.sdk.network.b) data);
                return;
            case 6:

                TextInputLayout inputLayout = (TextInputLayout) data;
                // Forces the inner edit text to lay itself out again.
                inputLayout.getEditText().requestLayout();
                return;
            case 11:
                LibraryRunnables.facebookViewCapture(data);
                return;
            case 3:
                LibraryRunnables.sideSheetSettle(data);
                return;
            case 0:
                LibraryRunnables.recordingOwnerExecute(data);
                return;
            default:
                // Reached for any tag without a case, including values above 28.
                com.facebook.internal.r s = (com.facebook.internal.r) data;
                s.a.i(com.facebook.internal.s.b(s.b));
                return;
        }
    }
}
