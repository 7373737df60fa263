/*
 * Runs one of many actions on a stored target object, selected by a byte kind fixed at
 * construction. Most kinds hand the target to a static helper in LibraryRunnables, while the rest
 * cast it to a concrete type and call it directly. Kinds 15 and 21 repost this same runnable to
 * their handler, forming repeating loops. The zacm constructor sets kind 28, which has no case of
 * its own and so reaches the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;

import java.lang.ref.ReferenceQueue;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class ActionRunnable2 implements Runnable {
    /**
     * Cast inside run to the type that the chosen kind expects, so a mismatched pairing throws
     * ClassCastException only when run executes, not at construction.
     */
    public final Object target;
    /**
     * Values 0 through 27 each have their own case. Any other value, including the 28 set by the
     * zacm constructor, goes to the default branch.
     */
    public final byte kind;

    /**
     * Accepts any target, including null, without checking it against the kind.
     */
    public ActionRunnable2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Unlike the general constructor, this one rejects a null target up front with
     * NullPointerException, and it always yields the default branch in run.
     */
    public ActionRunnable2(zacm target) {
        this.kind = 28;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                LibraryRunnables.referenceQueueCleanup(target);
                return;
            }
            case 1: {
                LibraryRunnables.autoScroll(target);
                return;
            }
            case 2: {
                LibraryRunnables.bottomSheetSettle(target);
                return;
            }
            case 3: {
                androidx.fragment.app.DialogFragment view_widget = (androidx.fragment.app.DialogFragment) target;
                // Calls onDismiss only when the fragment currently holds a dialog, so a fragment
                // without one is left untouched.
                if (view_widget.getDialog() != null) view_widget.onDismiss(view_widget.getDialog());
                return;
            }
            case 4: {
                LibraryRunnables.refreshDrawableState(target);
                return;
            }
            case 5: {
                LibraryRunnables.fastScrollerHide(target);
                return;
            }
            case 6: {
                LibraryRunnables.fragmentOperations(target);
                return;
            }
            case 7:
                ((androidx.fragment.app.FragmentManager) target).executePendingTransactions();
                return;
            case 8: {
                LibraryRunnables.delayedUpdate(target);
                return;
            }
            case 9:
                ((View) target).requestLayout();
                return;
            case 10: {
                LibraryRunnables.itemTouchEdgeScroll(target);
                return;
            }
            case 11: {
                LibraryRunnables.liveDataPostValue(target);
                return;
            }
            case 12: {
                RenderTargetHolder timeViewRenderTarget = (RenderTargetHolder) target;
                // Every sample queue is released in array order before the extractor. An empty
                // slots array goes straight to the extractor release.
                int index = 0;
                androidx.media3.exoplayer.source.SampleQueue[] slots = timeViewRenderTarget.slots;
                int count = slots.length;

                for (; index < count; index += 1) {
                    androidx.media3.exoplayer.source.SampleQueue slot = slots[index];
                    slot.release();
                }

                androidx.media3.exoplayer.source.ProgressiveMediaExtractor adCacheManager = timeViewRenderTarget.cache;
                adCacheManager.release();
                return;
            }
            case 13: {
                LibraryRunnables.changeNotify(target);
                return;
            }
            case 14: {
                LibraryRunnables.searchShowSoftInput(target);
                return;
            }
            case 15: {
                SequencerActivity sequencerActivity = (SequencerActivity) target;
                // The timer is updated and this runnable reposted 10 ms later only while
                // transportState is 2, so the loop ends on the first run that sees any other
                // state. While the state stays 2, that is at most about 100 updates per second.
                if (sequencerActivity.transportState == 2) {
                    sequencerActivity.updateTimer();
                    sequencerActivity.mainHandler.postDelayed(ActionRunnable2.this, 10L);
                }
                return;
            }
            case 16:
                ((StaggeredGridLayoutManager) target).invalidateSpanAssignments();
                return;
            case 17:
                LibraryRunnables.okHttpTaskLoop(target);
                return;
            case 18: {
                LibraryRunnables.endIconClick(target);
                return;
            }
            case 19:
                ((Toolbar) target).showOverflowMenu();
                return;
            case 20: {
                LibraryRunnables.toolbarMenuRebuild(target);
                return;
            }
            case 21: {
                VelocitySettingsActivity activity = (VelocitySettingsActivity) target;
                PadProvider settingsStore = VelocitySettingsActivity.settingsStore;
                // Unlike case 15, there is no stop condition. This case refreshes and reposts
                // itself every 50 ms for as long as its callback stays queued on the handler.
                activity.updateSensorLevels();
                activity.getHandler().postDelayed(this, 50L);
                return;
            }
            case 22:
                LibraryRunnables.dragStateIdle(target);
                return;
            case 23: {
                LibraryRunnables.rollingViewReset(target);
                return;
            }
            case 24:
                // The engine's Vulkan frame loop: its renderer is not rebuilt, and the stand-in
                // runs one engine update per frame.
                ((VulkanRenderer) this.target).run();
                return;
            case 25: {
                LibraryRunnables.pangleVideoProgress(target);
                return;
            }
            case 26: {
                // The context's availability-error notifications are cancelled once per process.
                GooglePlayServicesUtilLight.cancelAvailabilityErrorNotifications((Context) target);

                return;
            }
            case 27:
                LibraryRunnables.playServicesConnect(target);
                return;
            default: {
                // Reached by kind 28 from the zacm constructor and by any other unmatched kind. It
                // reports a ConnectionResult with code 4 and no resolution or message for this
                // target.
                ConnectionResult result = new ConnectionResult(4, null, null);
                LibraryRunnables.zacmConnectionFailed(target, result);
                return;
            }
        }
    }

}
