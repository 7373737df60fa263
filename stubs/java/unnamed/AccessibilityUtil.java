// Stand-in for a newer Material Components build's internal accessibility helper (the served
// Material 1.11.0 has none): sets the icon button's content description and its checked state.
// Nothing in the app calls it.
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    public static void updateContentDescription(CheckableImageButton button, boolean checked, CharSequence description) {
        button.setChecked(checked);
        button.setContentDescription(description);
    }
}
