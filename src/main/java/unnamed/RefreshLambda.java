package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaria.kolb_general.menu.MenuActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The menu's first Play Games check, run in its lifecycle scope: the achievement count stored for
 * the player is read off the main thread; then, if this refresh is still the latest and the menu
 * is started, the count is shown (state 3) or, without one, the signed-out state (1), and Play
 * Games is asked whether the player is signed in.
 */
public final class RefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int token;
    public final MenuActivity activity;
    public final View container;
    public final TextView status;
    public final ImageView clear;
    /** 0 before the summary is read, 1 while waiting for it. */
    public int label;

    public RefreshLambda(int token, MenuActivity activity, View container, TextView status, ImageView clear, Continuation completion) {
        super(2, completion);
        this.token = token;
        this.activity = activity;
        this.container = container;
        this.status = status;
        this.clear = clear;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshLambda(this.token, this.activity, this.container, this.status, this.clear, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object summary;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                summary = BuildersKt.withContext(Dispatchers.getIO(), new LoadSummary(this.activity.getApplicationContext(), null), this);
                if (summary == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return summary;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                summary = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        MenuActivity activity = this.activity;
        if (!MenuActivity.isCurrentRequest(this.token, activity)) {
            return Unit.INSTANCE;
        }
        activity.setSummary((AchievementSummary) summary);
        activity.applyState(this.container, this.status, this.clear, summary != null ? 3 : 1);
        activity.signIn(this.container, this.status, this.clear, this.token);
        return Unit.INSTANCE;
    }

    /** Reads the player's stored achievement count (AchievementUtils.getSummary). */
    public static final class LoadSummary extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Context context;

        public LoadSummary(Context context, Continuation completion) {
            super(2, completion);
            this.context = context;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new LoadSummary(this.context, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((LoadSummary) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            return AchievementUtils.getSummary(this.context);
        }
    }
}
