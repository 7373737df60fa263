package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;

import androidx.credentials.exceptions.GetCredentialException;
import androidx.datastore.core.CorruptionException;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LambdaAdapter implements UnaryFunction {

    public final byte kind;
    public final Object target;

    public LambdaAdapter(LockHandle lock, LockToken owner) {
        kind = 14;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0:
                return p1 == (SimpleCollection) target ? "(this Collection)" : String.valueOf(p1);
            case 1: {
                ScreenNavigator navigator = (ScreenNavigator) target;
                ScreenEntry entry = (ScreenEntry) p1;
                navigator.navigate(entry, (String) ListUtils.last(navigator.history));
                return unit;
            }
            case 2: {
                MainActivity activity = (MainActivity) target;
                KitInfo kit = (KitInfo) p1;
                Log.d("LayoutChallenge", "ON START LESSON");
                PendingAction action = new PendingAction(activity, (byte) 0);
                activity.getLessonHost().pendingActions.add(action);
                KitRepositoryHolder.companion.get(activity).startLesson(activity, kit);
                return unit;
            }
            case 3: {
                SimpleMap map = (SimpleMap) target;
                Map.Entry entry = (Map.Entry) p1;
                Object key = entry.getKey();
                StringBuilder builder = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 4: {
                CredentialGetHandler handler = (CredentialGetHandler) target;
                GetCredentialException error = (GetCredentialException) p1;
                handler.getExecutor().execute(new CredentialErrorTask(handler, error, (byte) 1));
                return unit;
            }
            case 5: {
                CredentialCreateHandler handler = (CredentialCreateHandler) target;
                GetCredentialException error = (GetCredentialException) p1;
                handler.getExecutor().execute(new CredentialFailureTask(handler, error, (byte) 2));
                return unit;
            }
            case 6: {
                FileSaveRequest request = (FileSaveRequest) target;
                DismissReason reason = (DismissReason) p1;
                switch (DismissReasonMappings.$SwitchMap$unnamed$DismissReason[reason.ordinal()]) {
                    case 1: {
                        TaskScope scope = (TaskScope) request.scope;
                        if (scope != null) {
                            AppUtils.launchWithDefaults(scope, null, null, new SuspendingTask(request, null, (byte) 4), 3);
                        }
                        break;
                    }
                    case 2:
                        request.pendingResult = null;
                        break;
                    default:
                        WhenErrors.noBranchMatched();
                        return null;
                }
                return unit;
            }
            case 7: {
                SessionDataStoreConfig config = (SessionDataStoreConfig) target;
                CorruptionException exception = (CorruptionException) p1;
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new SessionData(config.generator.generate(null), null, null);
            }
            case 8: {
                ActionCallback callback = (ActionCallback) target;
                callback.invoke();
                return unit;
            }
            case 9: {
                QueuedTask task = (QueuedTask) target;
                Dispatcher dispatcher = (Dispatcher) p1;
                ((HandlerDispatcher) dispatcher).addIfAbsent(task);
                return unit;
            }
            case 10: {
                LessonAdapter adapter = (LessonAdapter) target;
                Iterable elements = (List) p1;
                ArrayList kits = new ArrayList<>();
                for (Object element : elements) {
                    if (element instanceof KitInfo) {
                        kits.add(element);
                    }
                }
                adapter.updateItems(kits);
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
                return key + "=" + bundle.get(key);
            }
            case 13:
                return ((IndexLookup) target).valueAt((Integer) p1);
            case 14: {
                LockHandle lock = (LockHandle) target;
                lock.unlock(null);
                return unit;
            }
            case 15: {
                List list = (List) target;
                ItemKey key = (ItemKey) p1;
                return list.contains(key.id);
            }
            case 16: {
                TypeDescriptor descriptor = (TypeDescriptor) target;
                int index = (Integer) p1;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 17: {
                PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) target;
                DescriptorBuilder builder = (DescriptorBuilder) p1;
                DescriptorBuilder.element(builder, "type", StringSerializerHolder.descriptor);
                DescriptorBuilder.element(builder, "value", Descriptors.build("kotlinx.serialization.Polymorphic<" + ((KClassRef) serializer.baseClass).getSimpleName() + ">", ContextualKind.INSTANCE, new TypeDescriptor[0]));
                builder.annotations = EmptyItems.LIST;
                return unit;
            }
            case 18: {
                EngineOptions options = (EngineOptions) target;
                ConfigBlock value = (ConfigBlock) p1;
                options.config = value;
                return unit;
            }
            case 19: {
                ValueProvider provider = (ValueProvider) target;
                return provider.invoke();
            }
            case 20: {
                EntryHolder holder = (EntryHolder) target;
                String line = (String) p1;
                return StringChecks.startsWith(line, (int) holder.key.code + ":", false);
            }
            case 21: {
                PrefixedEntry entry = (PrefixedEntry) target;
                String line = (String) p1;
                return StringChecks.startsWith(line, (int) entry.code + ":", false);
            }
            case 22: {
                TripleSerializer serializer = (TripleSerializer) target;
                DescriptorBuilder builder = (DescriptorBuilder) p1;
                DescriptorBuilder.element(builder, "first", serializer.firstSerializer.getDescriptor());
                DescriptorBuilder.element(builder, "second", serializer.secondSerializer.getDescriptor());
                DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.getDescriptor());
                return unit;
            }
            case 23:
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
                return com.inmobi.media.p6.a((com.inmobi.media.p6) target, (com.inmobi.media.ze) p1);
        }
    }

    public LambdaAdapter(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
