/*
 * Appends one message's list field to another's, reaching the field through UnsafeAccess by its
 * memory offset. The target list is first made writable and sized for the incoming elements; then
 * the source is appended and the resulting list is written back.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzez;
import com.google.android.gms.internal.auth.zzfe;
import com.google.android.gms.internal.auth.zzff;
import com.google.android.gms.internal.auth.zzhe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListMerger extends ListSchema {
   /**
    * Runtime class of the JDK's unmodifiable list wrapper, used to spot read-only target lists.
    */
   public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

   public ProtoListMerger() {
      super();
   }

   @Override
   public final void merge(long offset, java.lang.Object target, java.lang.Object source) {
      List sourceList = (List)UnsafeAccess.getObject(offset, source);
      int sourceSize = sourceList.size();
      List targetList = (List)UnsafeAccess.getObject(offset, target);
      // An empty target gets a new list sized for the source, of a type matching the old list
      // where one applies.
      if (targetList.isEmpty()) {
         if (targetList instanceof zzff) {
            targetList = new zzfe(sourceSize);
         } else if (targetList instanceof NonBoxingList && targetList instanceof zzez) {
            targetList = ((zzez)targetList).n(sourceSize);
         } else {
            targetList = new ArrayList(sourceSize);
         }

         UnsafeAccess.putObject(offset, target, targetList);
      } else {
         // Replace read-only lists with a mutable copy that has room for the source
         if (unmodifiableListClass.isAssignableFrom(targetList.getClass())) {
            ArrayList copy = new ArrayList(targetList.size() + sourceSize);
            copy.addAll(targetList);
            UnsafeAccess.putObject(offset, target, copy);
            targetList = copy;
         } else if (targetList instanceof zzhe) {
            zzhe lazyList = (zzhe)targetList;
            zzfe copy = new zzfe(lazyList.size() + sourceSize);
            copy.addAll(copy.b.size(), lazyList);
            UnsafeAccess.putObject(offset, target, copy);
            targetList = copy;
         } else if (targetList instanceof NonBoxingList && targetList instanceof zzez) {
            zzez protoList = (zzez)targetList;
            if (!protoList.K()) {
               targetList = protoList.n(targetList.size() + sourceSize);
               UnsafeAccess.putObject(offset, target, targetList);
            }
         }
      }

      int targetSize = targetList.size();
      int otherSize = sourceList.size();
      if (targetSize > 0 && otherSize > 0) {
         targetList.addAll(sourceList);
      }

      // A non-empty target keeps its grown list, while an empty one ends up referring to the
      // source list object itself. Example: target [a] with source [b, c] gives [a, b, c]; target
      // [] with source [b] points the field at the source's list.
      UnsafeAccess.putObject(offset, target, targetSize > 0 ? targetList : sourceList);
   }
}
