/*
 * Frame layout that hosts a native ad's views and keeps a full-size overlay frame as its topmost
 * child. Asset views are stored in and read from the container under fixed string keys, one key
 * per asset kind. The add, reorder and remove overrides keep the overlay present and on top.
 * Intercepted touches are passed, under feature flags, to the ad's reporting and gesture handling,
 * and the event is never consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

import java.lang.ref.WeakReference;

public abstract class NativeAdContainerView extends FrameLayout {
    public final dramerex.a72 container;
    public final FrameLayout overlayFrame;

    public NativeAdContainerView(AdActivity activity) {
        super(activity);
        FrameLayout frameLayout = new FrameLayout(activity);
        // -1, -1 are MATCH_PARENT, so the overlay covers the whole view.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(frameLayout);
        this.overlayFrame = frameLayout;
        this.container = new dramerex.a72(this, frameLayout);
    }

    /**
     * Returns null when nothing is stored under the key setAdChoicesView writes, or when the
     * stored view is of another type.
     */
    public final AdChoicesInfoView getAdChoicesView() {
        View view = this.container.b("3011");
        if (view instanceof AdChoicesInfoView) {
            return (AdChoicesInfoView) view;
        }
        return null;
    }

    public final View getCallToActionView() {
        return this.container.b("3002");
    }

    public final View getHeadlineView() {
        return this.container.b("3001");
    }

    public final View getIconView() {
        return this.container.b("3003");
    }

    public final View getStarRatingView() {
        return this.container.b("3009");
    }

    /**
     * Raises the overlay again after each add through this overload, so newly added ad views sit
     * beneath it.
     */
    @Override // android.view.ViewGroup
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        super.bringChildToFront(this.overlayFrame);
    }

    /**
     * Brings the requested child to the front, then the overlay again unless the overlay was the
     * one requested, so the overlay ends on top.
     */
    @Override // android.view.ViewGroup, android.view.View
    public final void bringChildToFront(View view) {
        super.bringChildToFront(view);
        FrameLayout frameLayout = this.overlayFrame;
        if (Intrinsics.areEqual(frameLayout, view)) {
            return;
        }
        super.bringChildToFront(frameLayout);
    }

    public final dramerex.a72 getNativeAdViewContainer() {
        return this.container;
    }

    public final FrameLayout getOverlayFrame() {
        return this.overlayFrame;
    }

    /**
     * Only observes touches: it always returns false, so children still receive every event. All
     * work is skipped when the container's d holds true or no ad is bound.
     */
    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        dramerex.a72 container = this.container;
        synchronized (container) {
            if (!container.d.get()) {
                InternalNativeAd internalNativeAd = container.i;
                if (internalNativeAd != null) {
                    dramerex.w42 reporter = internalNativeAd.q;
                    if (reporter != null) {
                        AdFlagStore flags = internalNativeAd.t;
                        Boolean reportDefault = Boolean.FALSE;
                        dramerex.is flagKind = dramerex.is.a;
                        // Reporting on intercept is off by default; this flag must be enabled for
                        // it.
                        if ((Boolean) flags.getFlag("gads:report_touch_event_on_intercept_touch:enabled", reportDefault, flagKind)) {
                            reporter.a(container.b, ev);
                        }
                        InternalNativeAd internalNativeAd1 = container.i;
                        if (internalNativeAd1 != null) {
                            AdFlagStore flags1 = internalNativeAd1.t;
                            // This flag defaults to true and gates all the handling below.
                            if ((Boolean) flags1.getFlag("gads:native_ad_view:on_intercept_touch_event:enabled", Boolean.TRUE, flagKind)) {
                                InternalNativeAd internalNativeAd2 = container.i;
                                // When h() is true the view is recorded only on ACTION_DOWN (0);
                                // otherwise it is recorded on any event. In both cases
                                // reporter.e() must be nonzero.
                                if (internalNativeAd2 != null && internalNativeAd2.h()) {
                                    if (reporter.e() != 0 && ev.getActionMasked() == 0) {
                                        reporter.f = new WeakReference<>(this);
                                    }
                                } else if (reporter.e() != 0) {
                                    reporter.f = new WeakReference<>(this);
                                }
                                InternalNativeAd internalNativeAd3 = container.i;
                                if (internalNativeAd3 != null) {
                                    dramerex.vm0 touchTracker = internalNativeAd3.u;
                                    if (touchTracker != null) {
                                        touchTracker.a(ev);
                                    }
                                }
                                // The gesture detector is fed only while e() is nonzero.
                                if (reporter.e() != 0) {
                                    GestureDetector gestureDetector = container.g;
                                    if (gestureDetector != null) {
                                        gestureDetector.onTouchEvent(ev);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override // android.view.ViewGroup
    public final void removeAllViews() {
        // The overlay is re-added at once, so clearing the children never leaves the container
        // without it.
        super.removeAllViews();
        super.addView(this.overlayFrame);
    }

    @Override // android.view.ViewGroup
    public final void removeView(View view) {
        // Requests to remove the overlay are ignored; other views are removed normally.
        if (Intrinsics.areEqual(this.overlayFrame, view)) {
            return;
        }
        super.removeView(view);
    }

    /**
     * Each setter registers its view under the same key that its getter reads.
     */
    public final void setAdChoicesView(AdChoicesInfoView adChoicesView) {
        this.container.a(adChoicesView, "3011");
    }

    public final void setCallToActionView(View callToActionView) {
        this.container.a(callToActionView, "3002");
    }

    public final void setHeadlineView(View headlineView) {
        this.container.a(headlineView, "3001");
    }

    public final void setIconView(View iconView) {
        this.container.a(iconView, "3003");
    }

    public final void setStarRatingView(View starRatingView) {
        this.container.a(starRatingView, "3009");
    }
}
