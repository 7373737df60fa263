/*
 * Drives a Toolbar through a ToolbarWrapper that holds its title, display option bits and window
 * callback. The title setters share one path: they store the title on the wrapper, push it to the
 * toolbar only when bit 8 of displayOptions is set, and set the root view's pane title when
 * titleSet is true. getMenu wires the menu on its first call. updateRunnable is removed before
 * each repost so only one copy is pending on the toolbar.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarActionBar extends ViewUtils2 {

    public final ToolbarWrapper wrapper;
    public final PanelCallback callback;
    public final ToolbarMenuListener menuCallback;
    public boolean showing;
    public boolean menuCreated;
    public final ArrayList menuListeners = new ArrayList();
    public final ActionRunnable2 updateRunnable = new ActionRunnable2(this, (byte) 20);
    public boolean titleSet;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, PanelCallback callback) {
        ToolbarMenuListener listener = new ToolbarMenuListener(this);
        // A null toolbar or a null callback fails with NullPointerException before anything is
        // wired.
        if (toolbar == null) {
            throw null;
        } else {
            this.wrapper = new ToolbarWrapper(toolbar, false);
            if (callback == null) {
                throw null;
            } else {
                this.callback = callback;
                this.wrapper.windowCallback = callback;
                toolbar.setOnMenuItemClickListener(listener);
                // The constructor's title applies only when the wrapper has no explicitly set
                // title.
                if (!this.wrapper.titleSet) {
                    ToolbarWrapper toolbarWrapper = this.wrapper;
                    toolbarWrapper.title = title;
                    if ((this.wrapper.displayOptions & 8) != 0) {
                        toolbar.setTitle(title);
                        if (this.wrapper.titleSet) {
                            ContentCompatUtil.setPaneTitle(toolbar.getRootView(), title);
                        }
                    }
                }
                this.menuCallback = new ToolbarMenuListener(this);
            }
        }
    }

    @Override
    public final boolean onKeyEvent(int keyCode, KeyEvent event) {
        Menu menu = this.getMenu();
        if (menu != null) {
            // Shortcuts use qwerty mode unless the device keyboard is numeric (type 1); the key
            // then goes to performShortcut with flags 0.
            menu.setQwertyMode(KeyCharacterMap.load(event.getDeviceId()).getKeyboardType() != 1);
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override
    public final int getPeekHeight() {
        // Returns the wrapper's displayOptions bit set unchanged.
        return this.wrapper.displayOptions;
    }

    @Override
    public final void setPeekHeight(int peek) {
        // peek is read as a string resource id; 0 sets a null title instead of looking up a
        // resource.
        CharSequence title = null;
        if (peek != 0) {
            Context context = this.wrapper.host.getContext();
            title = context.getText(peek);
        }
        // Marking titleSet makes later setSubtitle calls leave this title alone.
        this.wrapper.titleSet = true;
        ToolbarWrapper toolbarWrapper = this.wrapper;
        Toolbar toolbar = toolbarWrapper.host;
        toolbarWrapper.title = title;
        if ((this.wrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(title);
            if (this.wrapper.titleSet) {
                ContentCompatUtil.setPaneTitle(toolbar.getRootView(), title);
            }
        }

    }

    @Override
    public final void setFitToContents(boolean attached) {
        // Calls with the value already held do nothing.
        if (attached != this.showing) {
            this.showing = attached;
            ArrayList listeners = this.menuListeners;
            if (listeners.size() > 0) {
                throw MiscHelpers.indexOutOfBounds(0, listeners);
            }
        }

    }

    @Override
    public final boolean isFitToContents() {
        Toolbar toolbar = this.wrapper.host;
        ActionMenuView presenter = toolbar.a;
        // True only when both toolbar fields are non-null and hideOverflowMenu reports true.
        return presenter != null && presenter.t != null && presenter.t.hideOverflowMenu();
    }

    @Override
    public final void collapse() {
        ToolbarWrapper toolbarWrapper = this.wrapper;
        // Masking with -3 and then OR-ing 2 always leaves bit 2 set and the other bits untouched;
        // for example, options 8 become 10.
        toolbarWrapper.setDisplayOptions(toolbarWrapper.displayOptions & -3 | 2);
    }

    @Override
    public final boolean isHidden() {
        Toolbar toolbar = this.wrapper.host;
        ExpandedMenuPresenter presenter = toolbar.M;
        ToolbarMenuItem expandedItem = presenter != null ? presenter.expandedItem : null;
        if (presenter == null) {
            expandedItem = null;
        }

        boolean collapsed = false;
        // If the toolbar has an expanded action view, it is collapsed and the method returns true;
        // otherwise nothing changes and it returns false.
        if (expandedItem != null) {
            if (presenter == null) {
                expandedItem = null;
            }
            if (expandedItem != null) {
                expandedItem.collapseActionView();
            }

            collapsed = true;
        }
        return collapsed;
    }

    @Override
    public final void onExit() {
        ToolbarWrapper toolbarWrapper = this.wrapper;
        // Drops any pending updateRunnable so it does not run after exit.
        toolbarWrapper.host.removeCallbacks(this.updateRunnable);
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent event) {
        // On key-up (action 1) it calls isDefaultExpanded and discards the result; every event is
        // reported as handled.
        if (event.getAction() == 1) {
            this.isDefaultExpanded();
        }
        return true;
    }

    @Override
    public final boolean isDefaultExpanded() {
        return this.wrapper.host.w();
    }

    @Override
    public final void setExpanded(boolean state) {
        int options = state ? 4 : 0;
        // Sets or clears only bit 4: with options 10, true gives 14, and false turns 14 back into
        // 10.
        this.wrapper.setDisplayOptions(options & 4 | this.wrapper.displayOptions & -5);
    }

    @Override
    public final void setTitle(String title) {
        ToolbarWrapper toolbarWrapper = this.wrapper;
        // This marks the title as explicit, so later setSubtitle calls are ignored.
        toolbarWrapper.titleSet = true;
        Toolbar toolbar = toolbarWrapper.host;
        toolbarWrapper.title = title;
        if ((this.wrapper.displayOptions & 8) != 0) {
            toolbar.setTitle(title);
            if (this.wrapper.titleSet) {
                ContentCompatUtil.setPaneTitle(toolbar.getRootView(), title);
            }
        }
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        ToolbarWrapper toolbarWrapper = this.wrapper;
        // Although it takes a subtitle, this writes the wrapper's title, and only while no
        // explicit title has been set.
        if (!toolbarWrapper.titleSet) {
            ToolbarWrapper titleWrapper = this.wrapper;
            Toolbar toolbar = titleWrapper.host;
            titleWrapper.title = subtitle;
            if ((this.wrapper.displayOptions & 8) != 0) {
                toolbar.setTitle(subtitle);
                if (this.wrapper.titleSet) {
                    ContentCompatUtil.setPaneTitle(toolbar.getRootView(), subtitle);
                }
            }
        }
    }

    @Override
    public final Context getContext() {
        return this.wrapper.host.getContext();
    }

    public final Menu getMenu() {
        boolean menuCreated = this.menuCreated;
        ToolbarWrapper toolbarWrapper = this.wrapper;
        // The first call installs a MenuPresenterCallback and a ToolbarMenuListener on the
        // toolbar, and also on its menu view if that view exists. menuCreated keeps later calls
        // from installing them again.
        if (!menuCreated) {
            MenuPresenterCallback presenter = new MenuPresenterCallback(this, (byte) 13, false);
            ToolbarMenuListener owner = new ToolbarMenuListener(this);
            Toolbar toolbar = toolbarWrapper.host;
            toolbar.N = presenter;
            toolbar.O = owner;
            ActionMenuView menuView = toolbar.a;
            if (menuView != null) {
                menuView.u = presenter;
                menuView.v = owner;
            }

            this.menuCreated = true;
        }

        return this.wrapper.host.getMenu();
    }

    @Override
    public final boolean isSkipCollapsed() {
        ToolbarWrapper toolbarWrapper = this.wrapper;
        // Removing and then posting keeps one pending updateRunnable, which runs on the toolbar's
        // next animation frame; the method always returns true.
        toolbarWrapper.host.removeCallbacks(this.updateRunnable);
        Toolbar toolbar = this.wrapper.host;
        ActionRunnable2 action = this.updateRunnable;
        toolbar.postOnAnimation(action);
        return true;
    }

}
