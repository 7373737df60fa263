package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ralvaria.kolb_general.R;
import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A color picked in the kit customizer. Kind 0 sets the element's full color (its circle is the
 * first background view), any other kind the top color (the second). The circle takes the color
 * and the preview is tinted again from the element's source image (a custom image keeps its own
 * colors).
 */
public final class KitCustomizerTargetListener implements Function1<Integer, Unit> {
    public final KitCustomizerActivity activity;
    public final byte kind;

    public KitCustomizerTargetListener(KitCustomizerActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer color) {
        ImageView circle;
        if (kind == 0) {
            activity.fullColor = color;
            circle = activity.backgroundTop;
        } else {
            activity.topColor = color;
            circle = activity.backgroundBottom;
        }
        Drawable background = ContextCompat.getDrawable(activity, R.drawable.circle);
        if (circle != null && background != null) {
            background.setTint(color);
            circle.setBackground(background);
        }
        if (!"custom".equals(KitCustomizerActivity.elementType)) {
            activity.refreshPreview();
        }
        return Unit.INSTANCE;
    }
}
