/*
 * Holds a TabLayout and a pending flag that starts false; declares no methods itself.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener2 implements PagerListener {
    public boolean pending;
    public final TabLayout tabLayout;

    public TabSelectionListener2(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
