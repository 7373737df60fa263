/*
 * Forwards drag touches from either an action menu item view or an overflow button to the popup
 * menu it opens, choosing behaviour by a kind flag that the constructor fixes. getPopup,
 * onForwardingStarted and onForwardingStopped override the base listener's hooks. Kind 0 reaches
 * the presenter's action button popup through the item view's callback, and kind 1 uses the
 * overflow button presenter's overflow popup.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHelper extends TouchForwardingListener {
    public final View view;
    public final byte kind;

    /**
     * Kind 1 constructor: the second argument goes to the base listener, and the first is stored
     * as the view whose presenter is used.
     */
    public ActionMenuItemHelper(OverflowButton context, OverflowButton activity) {
        super(activity);
        kind = 1;
        this.view = context;
    }

    public ActionMenuItemHelper(ActionMenuItemView view) {
        super(view);
        kind = 0;
        this.view = view;
    }

    @Override
    public final ShowablePopup getPopup() {
        switch (kind) {
            case 0: {
                // A null callback breaks out to the final null return.
                ItemPopupCallback item = ((ActionMenuItemView) view).n;
                if (item != null) {
                    PopupHelper popup = ((PresenterPopupCallback) item).presenter.actionButtonPopup;
                    if (popup != null) {
                        return popup.getPopup();
                    }
                    return null;
                }
                break;
            }
            default: {
                PopupHelper popup = ((OverflowButton) view).presenter.overflowPopup;
                if (popup != null) {
                    return popup.getPopup();
                }
                break;
            }
        }

        return null;
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (kind) {
            case 0: {
                ActionMenuItemView view = (ActionMenuItemView) this.view;
                MenuItemInvoker invoker = view.l;
                // Forwarding counts as started only if the item was invoked and its popup is now
                // showing; otherwise false is returned.
                if (invoker != null && invoker.invokeItem(view.i)) {
                    ShowablePopup popup = getPopup();
                    return popup != null && popup.isShowing();
                }
                return false;
            }
            default:
                ((OverflowButton) view).presenter.showOverflowMenu();
                break;
        }

        return true;
    }

    @Override
    public final boolean onForwardingStopped() {
        switch (kind) {
            case 1:
                ActionPresenter presenter = ((OverflowButton) view).presenter;
                // While an open is still posted, this returns false and the menu is not hidden.
                if (presenter.postedOpenRunnable != null) {
                    return false;
                }
                presenter.hideOverflowMenu();
                return true;
        }
        // Kind 0 keeps the base listener's behaviour.
        return super.onForwardingStopped();
    }
}
