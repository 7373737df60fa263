package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The main screen's start-up coroutine blocks, each one step of MainActivityLauncher:
 * kind 0 (once its data services are up) handles the start intent and asks for the notification
 * permission, kind 1 (from onCreate, on the IO dispatcher) sets billing up, kind 3 (a new intent)
 * handles the new intent, kind 4 (the audio core and the kit's sounds are loaded) starts the
 * scene, and kind 5 (the first resume's job, cancelled by a pause) shows the
 * window's view finder half a second later if the window still has focus. The steps that touch
 * the screen wait for the activity to be resumed.
 */
public final class MainTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final byte kind;
    public int label;

    public MainTask(MainActivity activity, Continuation completion, byte kind) {
        super(2, completion);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MainTask(this.activity, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MainTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                MainActivityLauncher launcher = new MainActivityLauncher(this.activity);
                this.label = 1;
                Object step;
                switch (this.kind) {
                    case 0:
                        step = launcher.launchStartup(this);
                        break;
                    case 1:
                        step = launcher.launchBilling(this);
                        break;
                    case 3:
                        step = launcher.launchIntentHandling(this);
                        break;
                    case 4:
                        step = launcher.launchScene(this);
                        break;
                    case 5:
                        step = launcher.launchDelayedWindowTask(this);
                        break;
                    default:
                        throw new IllegalStateException("MainTask kind " + this.kind);
                }
                if (step == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
