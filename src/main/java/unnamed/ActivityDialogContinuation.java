/*
 * One-shot suspendable block that, when run, removes the stored listener from the registry bound
 * to the activity held as the save request's owner.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDialogContinuation extends SuspendLambda2 implements Function1 {
    public final FileSaveRequest $host;
    public final KitInfo $listener;

    public ActivityDialogContinuation(FileSaveRequest fileSaveRequest, KitInfo kitInfo, Continuation3 continuation3) {
        super(1, continuation3);
        this.$host = fileSaveRequest;
        this.$listener = kitInfo;
    }

    @Override
    public final Continuation3 create(Continuation3 continuation3) {
        // Each call copies the captured request and listener into a new instance bound to the
        // given continuation, so every run gets its own object.
        return new ActivityDialogContinuation(this.$host, this.$listener, continuation3);
    }

    @Override
    public final Object invoke(Object obj) {
        ((ActivityDialogContinuation) create((Continuation3) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        App7.throwOnFailure(obj);
        // The owner must be an Activity; any other type fails here with ClassCastException before
        // the registry is touched.
        Activity activity = (Activity) this.$host.owner;
        ActivityListenerRegistry.Companion.forActivity(activity).removeListener(this.$listener);
        return Unit.INSTANCE;
    }
}
