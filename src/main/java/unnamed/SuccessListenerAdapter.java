package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task's success listener that hands the result to a Kotlin function; the kind only tells uses apart. */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 handler;
    public final byte kind;

    public SuccessListenerAdapter(Function1 handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        this.handler.invoke(result);
    }
}
