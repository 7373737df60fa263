package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The daily challenge dialog's "show this dialog" check box (ClickHandler 2), off the main thread:
 * stores the dialog mode SettingsStore.isDailyLessonDialogEnabled reads (2 shown, 1 not shown).
 */
public final class ModeUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final int mode;

    public ModeUpdateTask(Context context, int mode, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ModeUpdateTask(this.context, this.mode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModeUpdateTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The key keeps its stored spelling (".enabledailylessondialogg").
        SettingsStore.getInstance(this.context).putValue(".enabledailylessondialogg", this.mode);
        return Unit.INSTANCE;
    }
}
