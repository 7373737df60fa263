/*
 * Adapts a platform action-expand listener. Each expand or collapse callback first converts the
 * incoming MenuItem through the converter's getMenuItemWrapper, then forwards the converted item
 * to the delegate and returns the delegate's answer unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItemWrapperBase converter;
    public final MenuItem.OnActionExpandListener delegate;

    public MenuItemExpandListenerWrapper(MenuItemWrapperBase converter, MenuItem.OnActionExpandListener delegate) {
        this.converter = converter;
        this.delegate = delegate;
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The delegate receives only what the converter returns for the raw platform item, never
        // the raw item itself.
        MenuItem compatMenuItem = this.converter.getMenuItemWrapper(menuItem);
        return this.delegate.onMenuItemActionCollapse(compatMenuItem);
    }

    @Override // android.view.MenuItem.OnActionExpandListener
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        MenuItem compatMenuItem = this.converter.getMenuItemWrapper(menuItem);
        return this.delegate.onMenuItemActionExpand(compatMenuItem);
    }
}
