package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Kind 0: keeps the tab row on the page the pager shows (a swipe selects the page's tab).
 */
class TabPageChangeCallback(private val tabs: TabLayout, private val kind: Byte) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (kind.toInt()) {
            0 -> {
                val tab = tabs.getTabAt(position)
                if (tab != null && !tab.isSelected) {
                    tabs.selectTab(tab)
                }
            }
            else -> throw IllegalStateException("TabPageChangeCallback kind $kind")
        }
    }
}
