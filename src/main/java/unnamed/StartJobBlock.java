package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The main screen's start job (GameActivity.startEngine runs it once): loads the header's texture
 * atlases and font (TextureAtlasLoader, with the given text size) off the main thread, then, back
 * on the main thread, hands them to the activity (BoundAction), which builds the header's sprites
 * and goes on to load the pads' textures and the audio.
 */
public final class StartJobBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final float textSize;
    public int label;

    public StartJobBlock(MainActivity activity, float textSize, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.textSize = textSize;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartJobBlock(this.activity, this.textSize, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartJobBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                final TextureAtlasLoader loader = new TextureAtlasLoader(this.activity, this.textSize);
                this.activity.mSpriteFactory = loader;
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getDefault(), new Function2<Object, Object, Object>() {
                    @Override
                    public Object invoke(Object scope, Object completion) {
                        return loader.load((Continuation) completion);
                    }
                }, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        new BoundAction(this.activity, (ActivityPayload) result).invoke();
        return Unit.INSTANCE;
    }
}
