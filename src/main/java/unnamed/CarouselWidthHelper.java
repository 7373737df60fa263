/*
 * Holds a scroll mode, a CarouselLayoutManager and an enabled flag, and getAvailableWidth reads
 * mode to pick between 0 and the manager's width.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselWidthHelper {

    public byte mode;
    public CarouselLayoutManager layoutManager;

    public final boolean enabled;

    public CarouselWidthHelper(CarouselLayoutManager layoutManager, byte mode) {
        // Mode 1 passes 0, so enabled is false; any other mode, 0 included, makes it true. The int
        // constructor alone leaves mode 0, so getAvailableWidth returns 0 without touching
        // layoutManager.
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    // Mode 0 reports no width; other modes report the manager's width when f() holds.
    public final int getAvailableWidth() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return this.layoutManager.f() ? this.layoutManager.getWidth() : 0;
        }
    }

    public CarouselWidthHelper(int enabledFlag) {
        this.enabled = enabledFlag != 0;
    }
}
