package unnamed;

import android.view.View;

/**
 * A deferred action on a view; kind picks which. Kind 1 ends the tap-tempo pad's press flash: the
 * pad gets its normal background back (TapTempoListener posts it 100 ms after a tap).
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final byte kind;

    public ViewRunnable(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                view.setBackgroundResource(com.ralvaria.kolb_general.R.drawable.tap_tempo_pad);
                return;
        }
    }
}
