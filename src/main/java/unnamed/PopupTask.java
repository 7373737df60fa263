/*
 * A Runnable that does one of two jobs on a PopupHost, chosen by mode. Mode 0 flushes pending
 * panel invalidations recorded as bits and then clears them. Any other mode shows the popup
 * window, fading it in when the decor view is ready and laid out and otherwise showing it fully
 * opaque at once.
 */
package unnamed;

import android.view.View;

public final class PopupTask implements Runnable {

    public final byte mode;
    public final PopupHost popup;

    public PopupTask(final PopupHost popup, final byte mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        final PopupHost popup = this.popup;
        switch(mode) {
            case 0:
                // Each set bit triggers one invalidation: bit 1 maps to panel 0 and bit 4096 to
                // panel 108; any other bit is dropped when the mask is cleared.
                if ((popup.pendingPanelFeatures & 1) != 0) {
                    popup.invalidatePanel(0);
                }

                if ((popup.pendingPanelFeatures & 4096) != 0) {
                    popup.invalidatePanel(108);
                }

                // Both the posted flag and the mask are reset, so a later run starts with no
                // pending features.
                popup.panelInvalidationPosted = false;
                popup.pendingPanelFeatures = 0;
                break;
            default:
                popup.popupWindow.showAtLocation(popup.popupView, 55, 0, 0);
                ViewAnimation fadeAnimation = popup.fadeAnimation;
                // A fade still running from an earlier show is cancelled before a new one starts.
                if (fadeAnimation != null) {
                    fadeAnimation.cancel();
                }

                // Fading needs a ready, laid-out decor view; the view starts at alpha 0 and
                // animates to 1, and the break skips the immediate-show lines below.
                if (popup.decorReady) {
                    final View decorView = popup.decorView;
                    if (decorView != null && decorView.isLaidOut()) {
                        popup.popupView.setAlpha(0.0F);
                        final ViewAnimation animation = ContentCompatUtil.animate(popup.popupView);
                        animation.alpha(1.0F);
                        popup.fadeAnimation = animation;
                        animation.setListener(new PopupFadeListener(this, (byte) 0));
                        break;
                    }
                }

                popup.popupView.setAlpha(1.0F);
                popup.popupView.setVisibility(0);
        }

    }
}
