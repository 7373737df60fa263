/*
 * Adapts many single-argument callbacks into one Function1 class. The kind byte, fixed at
 * construction, picks the branch that invoke runs, and target is the captured object that branch
 * casts and acts on. Each branch casts target and p1 to its own expected types, so a kind paired
 * with a target or argument of another type throws ClassCastException only when invoke runs. Most
 * branches run for their side effect and return Unit, while the formatting, lookup and predicate
 * branches return their computed value.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.SimpleArrayMap;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.datastore.core.CorruptionException;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.StringSerializer;

public final class LambdaAdapter implements Function1 {

    /**
     * Selects the invoke branch. Values 0 to 28 have their own case, and any other value,
     * including negative bytes, takes the default branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * The owner argument is not stored. This constructor always produces the kind 14 adapter,
     * which unlocks the given mutex.
     */
    public LambdaAdapter(Mutex lock, Object owner) {
        kind = 14;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Printing a collection that contains itself would recurse without end through its
                // own toString, so the self-reference is printed as a marker.
                return p1 == (AbstractCollection) target ? "(this Collection)" : String.valueOf(p1);
            case 1: {
                ScreenNavigator navigator = (ScreenNavigator) target;
                ScreenEntry entry = (ScreenEntry) p1;
                // Passes the navigator's most recent history entry along with the new entry.
                // CollectionsKt.last throws NoSuchElementException if the history is empty.
                navigator.navigate(entry, (String) CollectionsKt.last(navigator.history));
                return unit;
            }
            case 2: {
                MainActivity activity = (MainActivity) target;
                KitInfo kit = (KitInfo) p1;
                Log.d("LayoutChallenge", "ON START LESSON");
                PendingAction action = new PendingAction(activity, (byte) 0);
                // The pending action is queued on the activity's loop session before the lesson
                // starts.
                activity.mLoopSession.pendingActions.add(action);
                ResultDispatcher.startLesson(activity, kit);
                return unit;
            }
            case 3: {
                // PlayerRegistry's toString: target is the map itself.
                Map map = (Map) target;
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                // Builds "key=value" and swaps either side for the marker when it is the map
                // itself. For example, key "a" whose value is the map gives "a=(this Map)".
                StringBuilder builder = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 4: {
                CredentialGetHandler handler = (CredentialGetHandler) target;
                GetCredentialException error = (GetCredentialException) p1;
                // The error is handed to the handler's own executor instead of being handled on
                // the calling thread. This differs from case 5 only in the handler type and the
                // tag byte passed to CredentialErrorTask.
                handler.getExecutor().execute(new CredentialErrorTask(handler, error, (byte) 1));
                return unit;
            }
            case 5: {
                CredentialCreateHandler handler = (CredentialCreateHandler) target;
                GetCredentialException error = (GetCredentialException) p1;
                handler.getExecutor().execute(new CredentialErrorTask(handler, error, (byte) 2));
                return unit;
            }
            case 6: {
                // The download request (PmtSectionReader's download role, E2's decision): its scope
                // is pidMap, its progress dialog extractor.
                PmtSectionReader request = (PmtSectionReader) target;
                DismissReason reason = (DismissReason) p1;
                // Dismissed launches a task only when the scope is non-null, and Canceled drops
                // the extractor. Any other enum value throws NoWhenBranchMatchedException.
                switch (reason) {
                    case Dismissed: {
                        CoroutineScope scope = (CoroutineScope) request.pidMap;
                        if (scope != null) {
                            AppUtils.launchWithDefaults(scope, null, null, new TaskSuspendLambda(request, null, (byte) 4), 3);
                        }
                        break;
                    }
                    case Canceled:
                        request.extractor = null;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return unit;
            }
            case 7: {
                SessionDataStoreConfig config = (SessionDataStoreConfig) target;
                CorruptionException exception = (CorruptionException) p1;
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                // After logging the corruption, returns a fresh SessionData built from the
                // config's generator, with its other two fields null.
                return new SessionData(config.generator.generate(null), null, null);
            }
            case 8: {
                Function0 callback = (Function0) target;
                // The argument p1 is ignored, and only the captured callback runs.
                callback.invoke();
                return unit;
            }
            case 9: {
                // The youtube player's ready action: target is the listener, p1 the player.
                Object task = target;
                Object dispatcher = p1;
                ((HandlerDispatcher) dispatcher).addIfAbsent(task);
                return unit;
            }
            case 10: {
                LessonAdapter adapter = (LessonAdapter) target;
                Iterable elements = (List) p1;
                ArrayList kits = new ArrayList<>();
                // Elements that are not KitInfo are dropped. For example, a list of two kits and
                // one other object passes only the two kits to updateItems.
                for (Object element : elements) {
                    if (element instanceof KitInfo) {
                        kits.add(element);
                    }
                }
                adapter.updateItems(kits);
                // Always returns TRUE, whatever the list held.
                return Boolean.TRUE;
            }
            case 11: {
                LessonScoreActivity activity = (LessonScoreActivity) target;
                AchievementUtils.requestSync(activity);
                return unit;
            }
            case 12: {
                BaseBundle bundle = (Bundle) target;
                String key = (String) p1;
                // Bundle.get returns null for a key that is absent, so the result is "key=null"
                // rather than an error.
                return key + "=" + bundle.get(key);
            }
            case 13:
                // The argument p1 must be an Integer index within the map's size.
                return ((SimpleArrayMap) target).valueAt((Integer) p1);
            case 14: {
                Mutex lock = (Mutex) target;
                // A null owner unlocks without an owner check. Kotlin's Mutex throws
                // IllegalStateException if it is not locked.
                lock.unlock(null);
                return unit;
            }
            case 15: {
                List list = (List) target;
                ItemKey key = (ItemKey) p1;
                // Tests membership by the key's id field, not by the key object itself.
                return list.contains(key.id);
            }
            case 16: {
                SerialDescriptor descriptor = (SerialDescriptor) target;
                int index = (Integer) p1;
                // Formats one element as "name: serialName". For example, an Int element named
                // "first" gives "first: kotlin.Int".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 17: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) target;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p1;
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                // The "value" descriptor is contextual and named after the base class. A base
                // class Shape gives "kotlinx.serialization.Polymorphic<Shape>".
                builder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], b -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                builder.setAnnotations(CollectionsKt.emptyList());
                return unit;
            }
            case 18: {
                // An outside library's config setter; the holder is not identified, so it is a
                // plain one-value holder.
                Ref.ObjectRef options = (Ref.ObjectRef) target;
                Object value = p1;
                // Overwrites any earlier value in the holder on each call.
                options.element = value;
                return unit;
            }
            case 19: {
                ValueProvider provider = (ValueProvider) target;
                // The argument p1 is ignored, and the result comes only from the provider.
                return provider.get();
            }
            case 20: {
                EffectEntry holder = (EffectEntry) target;
                String line = (String) p1;
                // Matches lines that begin with the id followed by a colon, case-sensitively. Id 3
                // matches "3:gain" but not "30:gain".
                return StringsKt.startsWith(line, (int) holder.type.id + ":", false);
            }
            case 21: {
                DspType entry = (DspType) target;
                String line = (String) p1;
                return StringsKt.startsWith(line, (int) entry.id + ":", false);
            }
            case 22: {
                // target holds a TripleSerializer's three element serializers (private to the
                // served serializer).
                KSerializer[] serializer = (KSerializer[]) target;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p1;
                // Reads indices 0 to 2, so the array must hold at least three serializers. A
                // shorter array throws ArrayIndexOutOfBoundsException.
                builder.element("first", serializer[0].getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("second", serializer[1].getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("third", serializer[2].getDescriptor(), CollectionsKt.emptyList(), false);
                return unit;
            }
            case 23:
                // Kinds 23 to 28 pass target and p1 to a static method of the class named in each
                // cast and return that method's result unchanged.
                return com.inmobi.media.cp.a((com.inmobi.media.cp) target, (com.inmobi.media.dy) p1);
            case 24:
                return com.inmobi.media.d70.a((com.inmobi.media.d70) target, ((Boolean) p1).booleanValue());
            case 25:
                return com.inmobi.media.f1.a((com.inmobi.media.f1) target, (com.inmobi.media.c1) p1);
            case 26:
                return com.inmobi.media.lo.a((com.inmobi.media.lo) target, (com.inmobi.media.ze) p1);
            case 27:
                return com.inmobi.media.lt.a((int[]) target, (com.inmobi.media.b8) p1);
            case 28:
                return com.inmobi.media.nd.a((com.inmobi.media.nd) target, (Throwable) p1);
            default:
                // Reached by every kind outside 0 to 28.
                return com.inmobi.media.p6.a((com.inmobi.media.p6) target, (com.inmobi.media.ze) p1);
        }
    }

    /**
     * The target must be of the type that the kind's branch casts to. A mismatch surfaces only
     * when invoke runs.
     */
    public LambdaAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
