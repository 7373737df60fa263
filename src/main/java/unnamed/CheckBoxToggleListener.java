package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Click listeners by kind. Kind 2: a screen's toolbar back arrow closes the screen (the play menu).
 * Other kinds (a pedal's check box, the YouTube screen's arrow, a song row's button) belong to
 * their owners' files: add each case here.
 */
public final class CheckBoxToggleListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public CheckBoxToggleListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((Activity) target).finish();
                return;
            default:
                throw new IllegalStateException("CheckBoxToggleListener kind " + kind);
        }
    }
}
