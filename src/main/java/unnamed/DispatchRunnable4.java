/*
 * Packs one of three deferred calls into a Runnable. The constructor used sets kind, and run
 * switches on it to apply a typeface to a TextView, forward a navigation event, or report an
 * error. The payload and target fields change meaning with kind.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public final class DispatchRunnable4 implements Runnable {
    public final int code;
    public final Object payload, target;
    public final byte kind;

    public DispatchRunnable4(int code, String message, dramerex.lf1 listener) {
        this.kind = (byte) 2;
        this.code = code;
        this.payload = message;
        this.target = listener;
    }

    /**
     * The view goes in payload and the typeface in target, the reverse of the argument order.
     */
    public DispatchRunnable4(TextView v, Typeface f, int style) {
        this.kind = (byte) 0;
        this.payload = v;
        this.target = f;
        this.code = style;
    }

    public DispatchRunnable4(NavigationCallbackHolder holder, int event, Bundle extras) {
        this.kind = (byte) 1;
        this.target = holder;
        this.code = event;
        this.payload = extras;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        int code = this.code;
        switch (kind) {
            case 0:
                TypefaceHelper.applyTypeface((TextView) payload, (Typeface) target, code);
                return;
            case 1:
                ((NavigationCallbackHolder) target).callback.onNavigationEvent(code, (Bundle) payload);
                return;
            // Kind 2 lands here; it wraps the code and message in a Bundle under errorCode and
            // errorMessage.
            default:
               Bundle bundle = new Bundle();
                bundle.putInt("errorCode", code);
                bundle.putString("errorMessage", (String) payload);
                ((dramerex.lf1) target).onError(bundle);
        }
    }
}
