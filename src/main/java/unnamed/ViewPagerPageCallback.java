/*
 * Listens to page changes of one ViewPager2, with behaviour chosen by mode. Mode 0 acts on idle
 * scroll states and on page selections. Other modes ignore scroll-state changes and only deal with
 * focus when a page is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

// Mode 0 keeps the pager's current item in sync; any other mode moves focus off the old page.
public final class ViewPagerPageCallback extends PageChangeCallback {
    public final byte mode;
    public final ViewPager2 pager;

    public ViewPagerPageCallback(ViewPager2 pager, byte mode) {
        super();
        this.mode = mode;
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (this.mode) {
            case 0:
                break;
            default:
                return;
        }
        // State 0 is ViewPager2.SCROLL_STATE_IDLE, so the call runs only once scrolling has
        // stopped.
        if (state == 0) {
            this.pager.d();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.mode) {
            case 0:
                // Acts only when the position differs, so selecting the current page again does
                // nothing.
                if (this.pager.d != position) {
                    this.pager.d = position;
                    this.pager.t.a();
                }
                break;
            default:
                this.pager.clearFocus();
                // If the pager still holds focus after clearFocus, j is asked to take focus with
                // direction 2, which is View.FOCUS_FORWARD.
                if (this.pager.hasFocus()) {
                    this.pager.j.requestFocus(2);
                }
                break;
        }
    }
}
