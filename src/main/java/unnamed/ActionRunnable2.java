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

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.sdk.openadsdk.core.vu.hxw.hxw;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvaria.kolb_general.sequencer.SequencerActivity;
import com.ralvaria.kolb_general.util.HorizontalListView;
import com.ralvaria.kolb_general.velocity.VelocitySettingsActivity;
import com.mbridge.msdk.nativex.view.RollingBCView;

import java.lang.ref.ReferenceQueue;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class ActionRunnable2 implements Runnable {
    public final Object target;
    public final byte kind;

    public ActionRunnable2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionRunnable2(zacm target) {
        this.kind = 28;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CallbackSet callbackSet = (CallbackSet) target;
                // This loop never exits; it blocks on the reference queue and keeps running even
                // after an interrupt, which only re-sets the interrupt flag.
                while (true) {
                    try {
                        CleanupRef ref = (CleanupRef) ((ReferenceQueue) callbackSet.queue).remove();
                        callbackSet.handleCleanup(ref);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            case 1: {
                AutoScrollHelper helper = (AutoScrollHelper) target;
                ScrollableView view = helper.view;
                ClampedScroller scroller = helper.scroller;
                if (!helper.animating) {
                    return;
                }

                if (helper.needsReset) {
                    helper.needsReset = false;
                    // Restart timing from now; a stopTime of -1 marks the scroller as running with
                    // no stop requested.
                    long startTime = AnimationUtils.currentAnimationTimeMillis();
                    scroller.startTime = startTime;
                    scroller.stopTime = -1L;
                    scroller.lastUpdateTime = startTime;
                    scroller.stopValue = 0.5F;
                }

                // A stopTime of zero or less means no stop was requested; otherwise animation
                // continues until the ramp-down period after the stop has elapsed.
                if (scroller.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration) {
                    if (helper.shouldAnimate()) {
                        if (helper.needsCancel) {
                            helper.needsCancel = false;
                            // Send ACTION_CANCEL to the view so it drops its current touch gesture
                            long uptime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                            view.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        // A lastUpdateTime of zero means the scroller was never started, so no
                        // elapsed time can be measured.
                        if (scroller.lastUpdateTime != 0L) {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.getValueAt(currentTime);
                            long elapsed = currentTime - scroller.lastUpdateTime;
                            scroller.lastUpdateTime = currentTime;
                            // The factor 4v - 4v² is the derivative of the scroller's interpolated
                            // curve; at v = 0.5 it is 1, so 16 ms at velocity 2 scrolls 32 px.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.velocity);
                            helper.list.scrollListBy(delta);
                            WeakHashMap viewMap = ContentCompatUtil.weakViews;
                            // Re-posting itself each frame keeps the scroll going until
                            // shouldAnimate or the stop time ends it.
                            view.postOnAnimation(this);
                        } else {
                            ErrorReporter.logError("Cannot compute scroll delta before calling start()");
                        }
                    } else {
                        helper.animating = false;
                    }

                } else {
                    helper.animating = false;
                }
                return;
            }
            case 2: {
                SettleRunnable settleRunnable = (SettleRunnable) target;
                settleRunnable.isPosted = false;
                com.google.android.material.bottomsheet.BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) settleRunnable.behavior;
                DragHelper dragHelper = sheetBehavior.Q;
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleRunnable.settle(settleRunnable.targetState);
                } else if (sheetBehavior.P == 2) {
                    sheetBehavior.F(settleRunnable.targetState);
                }
                return;
            }
            case 3: {
                androidx.fragment.app.i view_widget = (androidx.fragment.app.i) target;
                view_widget.d.onDismiss(view_widget.l);
                return;
            }
            case 4: {
                ScrollableView scrollableView = (ScrollableView) target;
                scrollableView.pendingRunnable = null;
                scrollableView.drawableStateChanged();
                return;
            }
            case 5: {
                FadeAnimController controller = (FadeAnimController) target;
                ValueAnimator animator = controller.animator;
                switch (controller.animationState) {
                    // Falls through on purpose: a running fade-in is cancelled and then faded out
                    // from its current value, as is a state-2 controller.
                    case 1:
                        animator.cancel();
                    case 2:
                        controller.animationState = 3;
                        // Fading from the current animated value avoids a visible jump when the
                        // previous animation is cut short.
                        animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                        animator.setDuration((long) 500);
                        animator.start();
                    default:
                        return;
                }
            }
            case 6: {
                androidx.fragment.app.h fm = (androidx.fragment.app.h) target;
                if (!fm.b.isEmpty()) {
                    fm.e();
                }
                return;
            }
            case 7:
                ((androidx.fragment.app.t) target).A(true);
                return;
            case 8: {
                DelayedUpdater updater = (DelayedUpdater) target;
                updater.updatePending = false;
                updater.update();
                return;
            }
            case 9:
                ((HorizontalListView) target).requestLayout();
                return;
            case 10: {
                EdgeAutoScroller edgeAutoScroller1 = (EdgeAutoScroller) target;
                ScrollDistanceCalculator calculator = edgeAutoScroller1.calculator;
                if (edgeAutoScroller1.draggedHolder != null) {
                    long now = System.currentTimeMillis();
                    // Long.MIN_VALUE marks that no edge scroll is in progress, so the first tick
                    // counts zero elapsed time.
                    long elapsed = edgeAutoScroller1.scrollStartTime == Long.MIN_VALUE ? 0L : now - edgeAutoScroller1.scrollStartTime;
                    androidx.recyclerview.widget.f layoutManager = edgeAutoScroller1.recyclerView.getLayoutManager();
                    int edgePosition;
                    int scrollX;
                    if (edgeAutoScroller1.decorRect == null) {
                        edgeAutoScroller1.decorRect = new Rect();
                    }
                    layoutManager.calculateItemDecorationsForChild(edgeAutoScroller1.draggedHolder.itemView, edgeAutoScroller1.decorRect);
                    if (layoutManager.canScrollHorizontally()) {
                        edgePosition = (int) (edgeAutoScroller1.startX + edgeAutoScroller1.offsetX);
                        scrollX = edgePosition - edgeAutoScroller1.decorRect.left - edgeAutoScroller1.recyclerView.getPaddingLeft();
                        // Scroll left only when dragging left past the left padded edge; otherwise
                        // check the right edge when dragging right.
                        if (!(edgeAutoScroller1.offsetX < 0.0F && scrollX < 0)) {
                            if (edgeAutoScroller1.offsetX > 0.0F) {
                                // Positive when the dragged item's right side, including
                                // decoration, passes the inner right edge of the list.
                                scrollX = edgePosition + edgeAutoScroller1.draggedHolder.itemView.getWidth() + edgeAutoScroller1.decorRect.right - (edgeAutoScroller1.recyclerView.getWidth() - edgeAutoScroller1.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            } else {
                                scrollX = 0;
                            }
                        }
                    } else {
                        scrollX = 0;
                    }

                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        edgePosition = (int) (edgeAutoScroller1.startY + edgeAutoScroller1.offsetY);
                        int topOverflow = edgePosition - edgeAutoScroller1.decorRect.top - edgeAutoScroller1.recyclerView.getPaddingTop();
                        // Negative overflow scrolls up only while dragging upward; a downward drag
                        // checks the bottom edge instead.
                        if (edgeAutoScroller1.offsetY < 0.0F && topOverflow < 0) {
                            scrollY = topOverflow;
                        } else if (edgeAutoScroller1.offsetY > 0.0F) {
                            int bottomOverflow = edgeAutoScroller1.draggedHolder.itemView.getHeight() + edgePosition + edgeAutoScroller1.decorRect.bottom - (edgeAutoScroller1.recyclerView.getHeight() - edgeAutoScroller1.recyclerView.getPaddingBottom());
                            if (bottomOverflow > 0) {
                                scrollY = bottomOverflow;
                            }
                        }
                    }

                    if (scrollX != 0) {
                        int width = edgeAutoScroller1.draggedHolder.itemView.getWidth();
                        edgeAutoScroller1.recyclerView.getWidth();
                        scrollX = calculator.computeScroll(edgeAutoScroller1.recyclerView, width, scrollX, elapsed);
                    }

                    if (scrollY != 0) {
                        int height = edgeAutoScroller1.draggedHolder.itemView.getHeight();
                        edgeAutoScroller1.recyclerView.getHeight();
                        scrollY = calculator.computeScroll(edgeAutoScroller1.recyclerView, height, scrollY, elapsed);
                    }

                    if (scrollX != 0 || scrollY != 0) {
                        // The start time is recorded only on the first tick that actually scrolls,
                        // so the elapsed time grows across one continuous edge scroll.
                        if (edgeAutoScroller1.scrollStartTime == Long.MIN_VALUE) {
                            edgeAutoScroller1.scrollStartTime = now;
                        }
                        edgeAutoScroller1.recyclerView.scrollBy(scrollX, scrollY);
                        if (edgeAutoScroller1.draggedHolder != null) {
                            edgeAutoScroller1.updateTarget(edgeAutoScroller1.draggedHolder);
                        }
                        // Removing pending callbacks before re-posting keeps a single scroll tick
                        // queued.
                        edgeAutoScroller1.recyclerView.removeCallbacks(edgeAutoScroller1.scrollRunnable);
                        View recyclerView = edgeAutoScroller1.recyclerView;
                        WeakHashMap viewMap = ContentCompatUtil.weakViews;
                        recyclerView.postOnAnimation(this);
                    } else {
                        // No scroll this tick, so the next scroll starts its elapsed time from
                        // zero again.
                        edgeAutoScroller1.scrollStartTime = Long.MIN_VALUE;
                    }
                }

                return;
            }
            case 11: {
                Object pending;
                // The pending value is taken and reset to NOT_SET under the lock, so a value is
                // delivered once; setValue runs outside the lock.
                synchronized (((PendingResult) target).lock) {
                    pending = ((PendingResult) target).pendingValue;
                    ((PendingResult) target).pendingValue = PendingResult.NOT_SET;
                }

                ((PendingResult) target).setValue(pending);
                return;
            }
            case 12: {
                RenderTargetHolder timeViewRenderTarget = (RenderTargetHolder) target;
                int index = 0;
                RenderSlot[] slots = timeViewRenderTarget.slots;
                int count = slots.length;

                for (; index < count; index += 1) {
                    RenderSlot slot = slots[index];
                    // Every slot is reset and its holder detached before the shared cache resource
                    // is released.
                    slot.reset(true);
                    MultiTypeHolder holder = slot.holder;
                    if (holder != null) {
                        holder.detach(slot.owner);
                        slot.holder = null;
                        slot.attachment = null;
                    }
                }

                CacheCallback adCacheManager = timeViewRenderTarget.cache;
                KeyExtractor adOpenConfig = (KeyExtractor) adCacheManager.resource;
                if (adOpenConfig != null) {
                    adOpenConfig.release();
                    adCacheManager.resource = null;
                }
                adCacheManager.listener = null;
                return;
            }
            case 13: {
                ChangeListener timeController = (ChangeListener) target;
                timeController.owner.notifyChanged(timeController);
                return;
            }
            case 14: {
                SearchView$SearchAutoComplete searchBar = (SearchView$SearchAutoComplete) target;
                if (searchBar.f) {
                    ((InputMethodManager) searchBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchBar, 0);
                    searchBar.f = false;
                }
                return;
            }
            case 15: {
                SequencerActivity sequencerActivity = (SequencerActivity) target;
                if (sequencerActivity.transportState == 2) {
                    sequencerActivity.updateTimer();
                    // Re-posts every 10 ms only while transportState is 2; any other state ends
                    // the timer loop.
                    sequencerActivity.mainHandler.postDelayed(ActionRunnable2.this, 10L);
                }
                return;
            }
            case 16:
                ((StaggeredGridLayoutManager) target).d();
                return;
            case 17:
                // Drains tasks until nextTask returns null; nextTask is called while holding the
                // runner's monitor.
                while (true) {
                    TaskRunner taskRunner = (TaskRunner) this.target;
                    Task2 task;
                    synchronized (taskRunner) {
                        task = taskRunner.nextTask();
                    }

                    if (task == null) {
                        return;
                    }

                    TaskQueue queue = task.queue;
                    long nanoTime;
                    TaskRunner runner = (TaskRunner) this.target;
                    boolean isLoggable = TaskRunner.logger.isLoggable(Level.FINE);
                    if (isLoggable) {
                        nanoTime = System.nanoTime();
                        BarcodeWriterBase.logFormatted(task, queue, "starting");
                    } else {
                        // -1 marks that no start time was taken because fine logging is off.
                        nanoTime = -1L;
                    }

                    try {
                        runner.runTask(task);
                    } catch (Throwable e) {
                        try {
                            ((ThreadPoolExecutor) runner.backend.executor).execute(this);
                            throw e;
                        } finally {
                            if (isLoggable) {
                                BarcodeWriterBase.logFormatted(task, queue, "failed a run in " + BarcodeWriterBase.formatDuration(System.nanoTime() - nanoTime));
                            }
                        }
                    }

                    if (isLoggable) {
                        BarcodeWriterBase.logFormatted(task, queue, "finished run in " + BarcodeWriterBase.formatDuration(System.nanoTime() - nanoTime));
                    }
                }
            case 18: {
                View icon = ((TextInputLayout) target).c.g;
                icon.performClick();
                icon.jumpDrawablesToCurrentState();
                return;
            }
            case 19:
                ((Toolbar) target).w();
                return;
            case 20: {
                ToolbarMenuHost menuHost = (ToolbarMenuHost) target;
                PanelCallback panelCallback = menuHost.callback;

                Menu menu = menuHost.getMenu();
                Object panelMenu;
                if (menu instanceof PanelMenu) {
                    panelMenu = (PanelMenu) menu;
                } else {
                    panelMenu = null;
                }

                // Change dispatch is paused while the menu is rebuilt and always resumed in
                // finally, even if a callback throws.
                if (panelMenu != null) {
                    ((PanelMenu) panelMenu).stopDispatchingChanges();
                }

                label116:
                {
                    try {
                        menu.clear();
                        // If either callback declines, the menu is left empty.
                        if (!panelCallback.onCreatePanelMenu(0, menu) || !panelCallback.onPreparePanel(0, (View) null, menu)) {
                            menu.clear();
                            break label116;
                        }
                    } finally {
                        if (panelMenu != null) {
                            ((PanelMenu) panelMenu).startDispatchingChanges();
                        }
                    }

                    return;
                }
                return;
            }
            case 21: {
                VelocitySettingsActivity activity = (VelocitySettingsActivity) target;
                PadProvider settingsStore = VelocitySettingsActivity.settingsStore;
                activity.updateSensorLevels();
                // Polls sensor levels every 50 ms for as long as the runnable stays posted.
                activity.getHandler().postDelayed(this, 50L);
                return;
            }
            case 22:
                ((DragHelper) target).setDragState(0);
                return;
            case 23: {
                RollingBCView rollingBCView = (RollingBCView) target;
                rollingBCView.setScrollState(0);
                rollingBCView.populate();
                return;
            }
            case 24: {
                boolean isRegular;
                // isRegular records whether a frame was already scheduled before drawing, so a
                // second one is not scheduled afterwards.
                if (((VulkanSurfaceView) this.target).running) {
                    isRegular = VulkanSurfaceView.canRender(((VulkanSurfaceView) this.target));
                } else {
                    isRegular = false;
                }

                if (isRegular) {
                    ((VulkanSurfaceView) this.target).scheduleFrame();
                }

                boolean shouldRender;

                try {
                    ((VulkanSurfaceView) this.target).drawFrame();
                } catch (Throwable frameError) {
                    try {
                        ((VulkanSurfaceView) this.target).reportError("Vulkan frame loop failed.", frameError);
                    } finally {
                        // After a failed frame the loop continues only if the view is still
                        // running, can render and has a nonzero native handle; otherwise it is
                        // stopped.
                        if (((VulkanSurfaceView) this.target).running) {
                            shouldRender = VulkanSurfaceView.canRender(((VulkanSurfaceView) this.target));
                            if (shouldRender) {
                                shouldRender = ((VulkanSurfaceView) this.target).nativeHandle != 0L;
                            } else {
                                shouldRender = false;
                            }
                        } else {
                            shouldRender = false;
                        }

                        VulkanSurfaceView failedView = (VulkanSurfaceView) this.target;
                        failedView.frameLoopActive = shouldRender;
                        if (shouldRender) {
                            if (!isRegular) {
                                failedView.scheduleFrame();
                            }
                        } else {
                            failedView.stopFrameLoop();
                        }
                    }
                    return;
                }

                // Same continuation rule as the failure path: keep looping only with a live native
                // handle.
                if (((VulkanSurfaceView) this.target).running) {
                    shouldRender = VulkanSurfaceView.canRender(((VulkanSurfaceView) this.target));
                    if (shouldRender) {
                        shouldRender = ((VulkanSurfaceView) this.target).nativeHandle != 0L;
                    } else {
                        shouldRender = false;
                    }
                } else {
                    shouldRender = false;
                }

                VulkanSurfaceView view = (VulkanSurfaceView) this.target;
                view.frameLoopActive = shouldRender;
                if (shouldRender) {
                    if (!isRegular) {
                        view.scheduleFrame();
                    }
                } else {
                    view.stopFrameLoop();
                }
                return;
            }
            case 25: {
                hxw videoController = (hxw) target;
                if (AdTimerHelper.getPlayer(videoController) == null) {
                    return;
                }
                long position = videoController.rek();
                // Stall detection needs a positive position, the check on da passing, and a
                // previous position recorded.
                if (position > 0 && videoController.da() && AdTimerHelper.getLastPosition(videoController) != Long.MIN_VALUE) {
                    try {
                        if (AdTimerHelper.getLastPosition(videoController) == position) {
                            if (!AdTimerHelper.isBuffering(videoController)) {
                                // Buffering start is reported once the position has not moved for
                                // at least 400 ms of accumulated check intervals.
                                if (AdTimerHelper.getStallDuration(videoController) >= 400L) {
                                    AdTimerHelper.notifyInfo(videoController, 701, 800);
                                    AdTimerHelper.setBuffering(videoController, true);
                                }
                            }
                            // Each check with an unchanged position adds one check interval to the
                            // stall time.
                            AdTimerHelper.setStallDuration(videoController, AdTimerHelper.getStallDuration(videoController) + AdTimerHelper.getCheckInterval(videoController));
                        } else {
                            if (AdTimerHelper.isBuffering(videoController)) {
                                // When playback moves again after buffering, the stall time is
                                // added to the total buffering time before buffering end is
                                // reported.
                                AdTimerHelper.setBufferingTime(videoController, AdTimerHelper.getBufferingTime(videoController) + AdTimerHelper.getStallDuration(videoController));
                                AdTimerHelper.notifyInfo(videoController, 702, 800);
                                AdTimerHelper.getBufferingTime(videoController);
                                AdTimerHelper.onBufferingEnd(videoController);
                            }
                            AdTimerHelper.setStallDuration(videoController, 0L);
                            AdTimerHelper.setBuffering(videoController, false);
                        }
                    } catch (Throwable th) {
                        com.bytedance.sdk.openadsdk.uzo.hxw.ez(th, "WOEg2wGlYtHOXNwTgwGlJk3lY5YMsXnIjk/ZScIHqSxe4WOYBrhgxs5c3lmJHrAkWvcohw==", "aN0AkAe1aPeMS85YniayKUv+KIdH7Q==", "Sfsj", 160, "1c153a93e53a85533f543b0fe3bd5604");
                        th.getMessage();
                    }
                }
                if (videoController.ze() > 0) {
                    if (AdTimerHelper.getLastPosition(videoController) != position) {
                        AdTimerHelper.notifyProgress(videoController, position, videoController.ze());
                    }
                    AdTimerHelper.setLastPosition(videoController, position);
                }
                // Progress is polled every check interval until wuh reports true, when a final
                // progress equal to ze is reported.
                if (!videoController.wuh()) {
                    if (AdTimerHelper.getHandler(videoController) != null) {
                        AdTimerHelper.getHandler(videoController).postDelayed(ActionRunnable2.this, AdTimerHelper.getCheckInterval(videoController));
                    }
                } else {
                    AdTimerHelper.notifyProgress(videoController, videoController.ze(), videoController.ze());
                }
                return;
            }
            case 26: {
                zaar connectionHelper = (zaar) target;
                Context context = connectionHelper.c;
                // getAndSet makes the cancel run at most once per process, even across several
                // calls.
                if (!GooglePlayServicesUtilLight.a.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        // A SecurityException from cancelling the notification is logged and
                        // ignored.
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }

                return;
            }
            case 27:
                ((zabk) target).a();
                return;
            default: {
                // Any kind not listed above, including 28 from the zacm constructor, reports a
                // ConnectionResult with code 4.
                ConnectionResult result = new ConnectionResult(4, null, null);
                ((zacm) target).g.b(result);
                return;
            }
        }
    }

}
