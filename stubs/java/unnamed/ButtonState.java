// Stand-in for a newer Material Components build's internal toggle-icon state (the served Material
// 1.11.0 has none): the icon button and whether it is on. Nothing in the app builds it.
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ButtonState {
    public final CheckableImageButton button;
    public final boolean flag;

    public ButtonState(CheckableImageButton button, boolean flag) {
        this.button = button;
        this.flag = flag;
    }
}
