/*
 * Coroutine body with two behaviours selected by kind. Kind 0 is built with a LessonAdapter and an
 * optional loop id, and opens SequencerActivity in lesson mode under a numbered preset name. Kind
 * 1 is built with an em2, launches loopSteps coroutines in the scope it is started in, and stores
 * the resulting list on that em2. create copies the fields into a fresh instance for each start,
 * and invoke runs that copy's invokeSuspend directly with Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import dramerex.em2;

import com.ralvaria.kolb_general.sequencer.SequencerActivity;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class OpenSequencerContinuation extends SuspendLambda2 implements BinaryInvoker
{
    /**
     * kind picks the branch in create, invoke and invokeSuspend: it is 0 from the first
     * constructor and 1 from the second.
     */
    public final byte kind;

    public final Object payload;
    /**
     * For kind 0 this holds the adapter. For kind 1 it holds the scope object handed to create,
     * and the second constructor leaves it unset.
     */
    public Object receiver;
    public final int loopSteps;

    public OpenSequencerContinuation(final LessonAdapter receiver,final String payload,final int loopSteps,final Continuation continuation3) {
        super(2,continuation3);
        this.kind = 0;
        this.receiver = receiver;
        this.payload = payload;
        this.loopSteps = loopSteps;
    }

    public OpenSequencerContinuation(final em2 payload, final int loopSteps, final Continuation continuation3) {
        super(2,continuation3);
        this.kind = 1;
        this.payload = payload;
        this.loopSteps = loopSteps;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation3) {
        final byte kind = this.kind;
        final int loopSteps = this.loopSteps;
        final Object payload = this.payload;
        switch (kind) {
            case 0: {
                // Kind 0 keeps its adapter and ignores the object passed in.
                return new OpenSequencerContinuation((LessonAdapter)this.receiver, (String)payload, loopSteps, continuation3);
            }
            default: {
                final OpenSequencerContinuation sequencerContinuation = new OpenSequencerContinuation((em2)payload, loopSteps, continuation3);
                sequencerContinuation.receiver = o;
                return sequencerContinuation;
            }
        }
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (kind) {
            case 0: {
                ((OpenSequencerContinuation)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ((OpenSequencerContinuation)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(o);
                final LessonAdapter lessonAdapter = (LessonAdapter)this.receiver;
                // n becomes the next lesson number: the count of lessons that are both premium and
                // custom, plus one. E.g. two such lessons give "Lesson 3", and an empty list gives
                // "Lesson 1".
                int n = 0;
                final FragmentActivity activity = lessonAdapter.activity;
                final Intent intent = new Intent(activity, SequencerActivity.class);
                final ArrayList<KitInfo> lessons = lessonAdapter.lessons;
                if (!lessons.isEmpty()) {
                    for (final KitInfo lesson : lessons) {
                        // Counts matching lessons, guarding against overflow.
                        if (lesson.isPremium() && lesson.isCustom() && ++n < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                ++n;
                final String payload = (String)this.payload;
                // With a loop id, only the id and the name are passed. Without one, the activity
                // instead gets a new loop shape of 4 beats and loopSteps steps.
                if (payload != null) {
                    intent.putExtra("loop_id", payload);
                    intent.putExtra("preset_name", activity.getString(R.string.create_beat_btn) + " Lesson " + n);
                }
                else {
                    intent.putExtra("preset_name", activity.getString(R.string.create_beat_btn) + " Lesson " + n);
                    intent.putExtra("loop_beats", 4);
                    intent.putExtra("loop_steps", this.loopSteps);
                }
                // Both branches mark the launch as lesson mode.
                intent.putExtra("lesson_mode", true);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(o);
                final CoroutineScope coroutineScope = (CoroutineScope)this.receiver;
                final em2 adRequestSource = (em2)this.payload;
                // One coroutine is launched for each value in 0 until loopSteps, so a zero or
                // negative count launches none and stores an empty list.
                final IntRange range = RangesKt.until(0, this.loopSteps);
                final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                final IntIterator iterator2 = range.iterator();
                while (iterator2.hasNext()) {
                    iterator2.nextInt();
                    list.add(AppUtils.launchWithDefaults(coroutineScope, adRequestSource.b, null, new dramerex.z(adRequestSource, null, (byte)13), 2));
                }
                // The launched jobs are kept in the em2's field g, replacing whatever list it
                // held.
                adRequestSource.g = list;
                return Unit.INSTANCE;
            }
        }
    }
}
