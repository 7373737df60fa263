/*
 * One Function1 whose invoke picks a branch by the kind byte fixed at construction. Each branch
 * casts the argument and the bound receiver to the types that branch expects. Kind 0 reads a
 * registry's entries under its lock, and 1 forwards a Throwable to another Function1. Kinds 2 and
 * 3 refresh list adapters, 4 updates a fragment's selection mode, and any other value passes an
 * AdEvent to the receiver's b.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DispatchAdapter extends FunctionReferenceImpl implements Function1 {

    /**
     * Selects the invoke branch; any value outside 0 to 4 reaches the AdEvent branch.
     */
    public final byte kind;

    public DispatchAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                Set set = (Set) obj;
                // getClass() acts as a null check here: a null argument throws
                // NullPointerException before any work.
                set.getClass();
                TrackRegistry registry = (TrackRegistry) this.receiver;
                ReentrantLock reentrantLock = registry.lock;
                reentrantLock.lock();
                List entries;
                try {
                    // The values are copied while the lock is held, so the iteration below runs on
                    // a snapshot after unlocking.
                    entries = CollectionsKt.toList(registry.entries.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator iterator = entries.iterator();
                if (iterator.hasNext()) {
                    ((RegistryEntry) iterator.next()).getClass();
                    throw null;
                }
                return unit;
            case 1:
                ((Function1) this.receiver).invoke((Throwable) obj);
                return unit;
            case 2:
                List list = (List) obj;
                list.getClass();
                LessonAdapter lessonAdapter = ((LessonViewHolder) this.receiver).adapter;
                ArrayList arrayList = new ArrayList<>();
                // Only KitInfo elements reach the adapter. For example, [KitInfo, other, KitInfo]
                // passes two items.
                for (Object next : list) {
                    if (next instanceof KitInfo) {
                        arrayList.add(next);
                    }
                }
                lessonAdapter.updateItems(arrayList);
                // Cases 2 and 3 return Boolean.TRUE, while the other branches return Unit.
                return Boolean.TRUE;
            case 3:
                List list2 = (List) obj;
                list2.getClass();
                ListHolder listHolder = (ListHolder) this.receiver;
                listHolder.getClass();
                ItemsHolder itemsHolder = listHolder.itemsHolder;
                // The incoming list is copied before a Header is put at index 0, so the caller's
                // list is left unchanged and the adapter sees n+1 items.
                List copyOf = CollectionsKt.toMutableList((Collection) list2);
                itemsHolder.items = copyOf;
                copyOf.add(0, new Header());
                listHolder.adapter.notifyDataSetChanged();
                return Boolean.TRUE;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                LessonListFragment fragment = (LessonListFragment) this.receiver;
                fragment.selectionMode = booleanValue;
                // Leaving selection mode also turns the filter off and makes the adapter editable
                // again; entering it leaves the filter as it is.
                if (!booleanValue && fragment.filterEnabled) {
                    fragment.filterEnabled = false;
                    LessonAdapter lessonAdapter2 = fragment.adapter;
                    // With no adapter, only the filter flag is reset.
                    if (lessonAdapter2 != null) {
                        lessonAdapter2.readOnly = false;
                        lessonAdapter2.notifyDataSetChanged();
                    }
                }
                // Menu items are refreshed on every call, whether or not the mode changed.
                fragment.updateMenuItems();
                return unit;
            default:
                AdEvent event = (AdEvent) obj;
                event.getClass();
                ((dramerex.uh3) this.receiver).b(event);
                return unit;
        }
    }
}
