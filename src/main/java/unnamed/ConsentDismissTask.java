package unnamed;

import android.util.Log;

import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block launched when a consent form closes (ConsentFormDismissListener, kind 1: the privacy
 * options form opened from the preferences). The continuation is the launch's (null from Java
 * callers).
 */
public final class ConsentDismissTask implements Function2<Object, Object, Object> {
    public final FormError formError;
    public final byte kind;

    public ConsentDismissTask(FormError formError, Continuation continuation, byte kind) {
        this.formError = formError;
        this.kind = kind;
    }

    /** Kind 1: a form that could not be shown or closed with an error is logged with its code. */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 1: {
                FormError error = this.formError;
                if (error != null) {
                    Log.w("Consent", "privacy options form: " + error.getErrorCode() + " " + error.getMessage());
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ConsentDismissTask: no task of kind " + this.kind);
        }
    }
}
