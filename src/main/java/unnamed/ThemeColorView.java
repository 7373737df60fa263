/*
 * View that, on each configuration change, re-reads its container's background color and stores it
 * on the shared BackgroundColorTracker when the color differs. After a change it walks the
 * tracker's groups from last to first and throws the failure built by Failures.forElement for the
 * first group holding items.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ThemeColorView extends View {
    public final BackgroundColorTracker owner;
    public final ViewGroup container;

    public ThemeColorView(BackgroundColorTracker tracker, Context context, ViewGroup viewGroup) {
        super(context);
        this.owner = tracker;
        this.container = viewGroup;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        BackgroundColorTracker tracker = this.owner;
        ArrayList groups = tracker.groups;
        Drawable background = this.container.getBackground();
        // Only a ColorDrawable background yields a color; any other drawable, or none, counts as
        // 0, so switching between two non-color backgrounds is not a change.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        if (tracker.backgroundColor != color) {
            tracker.backgroundColor = color;
            // Example: groups holding 0 and 3 items are walked from the second one, which throws
            // for its last index, 2.
            for (int i = groups.size() - 1; i >= 0; i--) {
                ArrayList items = ((ListEntry) groups.get(i)).items;
                int last = items.size() - 1;
                // Any entry that has items fails here.
                if (last >= 0) {
                    throw Failures.forElement(last, items);
                }
            }
        }
    }
}
