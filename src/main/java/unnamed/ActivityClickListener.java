package unnamed;

import android.view.View;
import android.widget.ImageButton;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.pedals.PedalEditorActivity;

/**
 * The pedal editor's clicks. 0: the preview switch turns the preview on (the pedal plays with the
 * knobs' values, the switch shows stop) or off (the switch shows play). 1: the toolbar's back arrow
 * goes back as the back key does (the editor's back callback saves and closes).
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final PedalEditorActivity activity;
    public final byte kind;

    public ActivityClickListener(PedalEditorActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (activity.isPreviewing()) {
                    activity.setPreviewing(false);
                    ((ImageButton) view).setImageResource(R.drawable.play_btn);
                } else {
                    activity.setPreviewing(true);
                    activity.playPreview();
                }
                return;
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
