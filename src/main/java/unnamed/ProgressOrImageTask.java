/*
 * A Runnable that, for kind 0, sets a MessageBanner's message using strings from SequencerActivity
 * and, for any other kind, passes the bitmap, progress and image view to
 * com.mbridge.msdk.config.dynamic.utils.image.b.b.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

public final class ProgressOrImageTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final float progress;
    public final KeyEvent.Callback view;

    public ProgressOrImageTask(Object x, float number, KeyEvent.Callback v, byte kind) {
        this.kind = kind;
        this.target = x;
        this.progress = number;
        this.view = v;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        KeyEvent.Callback view = this.view;
        float progress = this.progress;
        Object target = this.target;
        switch (kind) {
            case 0:
                MessageBanner listener = (MessageBanner) target;
                SequencerActivity sequencerActivity = (SequencerActivity) view;
                // Below 0.99 the first string resource is formatted with the truncated whole
                // percentage, so 0.456 shows 45; from 0.99 on, the second resource is shown with
                // no number.
                listener.setMessage(progress < 0.99f ? sequencerActivity.getString(2131952386, Integer.valueOf((int) (progress * 100.0f))) : sequencerActivity.getString(2131952351));
                break;
            default:
                com.mbridge.msdk.config.dynamic.utils.image.b.b((Bitmap) target, progress, (ImageView) view);
                break;
        }
    }
}
