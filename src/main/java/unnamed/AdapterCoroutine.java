package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 4: a lesson row's progress (LessonAdapter.onBindViewHolder launches it on the IO
 * dispatcher in the list's scope). The lesson's best score is read from the score database
 * (score_lesson, keyed by the lesson id as text, as the score screen saves it); a lesson played
 * before shows its best score, rounded, as a percentage ("87%"), and the progress icon beside it.
 * A lesson never played, or a list without a database, keeps both hidden. The row may have been
 * bound to another lesson meanwhile (the adapter tags the text view with the row's lesson): then
 * the score is not shown.
 */
public final class AdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LessonAdapter adapter;
    public final KitInfo lesson;
    public final ImageView progressIcon;
    public final TextView progressText;
    public final byte kind;

    public AdapterCoroutine(LessonAdapter adapter, KitInfo lesson, ImageView progressIcon, TextView progressText, Continuation continuation, byte kind) {
        super(2, continuation);
        this.adapter = adapter;
        this.lesson = lesson;
        this.progressIcon = progressIcon;
        this.progressText = progressText;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdapterCoroutine(this.adapter, this.lesson, this.progressIcon, this.progressText, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdapterCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ScoreDatabase database = this.adapter.callbacks;
        if (database == null) {
            return Unit.INSTANCE;
        }
        Pair scoreAndStars = database.loadLessonScore(String.valueOf(this.lesson.getId()));
        Float score = (Float) scoreAndStars.getFirst();
        if (score == null) {
            return Unit.INSTANCE;
        }
        String text = Math.round(score.floatValue()) + "%";
        this.progressText.post(() -> {
            if (this.progressText.getTag() != this.lesson) {
                return;
            }
            this.progressText.setText(text);
            this.progressText.setAlpha(1.0f);
            this.progressIcon.setAlpha(1.0f);
        });
        return Unit.INSTANCE;
    }
}
