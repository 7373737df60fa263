package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads a drawable resource for a context (vector and tinted drawables included, via AppCompat). */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(int resId, Context context) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
