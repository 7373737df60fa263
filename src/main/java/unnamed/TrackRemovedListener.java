/*
 * Runs when a lesson timer fires. If LessonSettings.highlightEnabled is on and pad is one of the
 * owner's hits, the owner's activity highlights pad's group. The fired handler is then removed
 * from the engine's update handlers. Both branches of the switch perform these same steps.
 */
package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackRemovedListener implements ResultCallback3 {
   public final AbstractLessonManager owner;
   /**
    * Null when built by the two-argument constructor; the search then matches only a null entry in
    * hits.
    */
   public final LessonRecord pad;
   public final byte kind;

   public TrackRemovedListener(AbstractLessonManager owner, LessonRecord pad, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.pad = pad;
   }

   /** A timer of the lesson with no pad to highlight. */
   public TrackRemovedListener(AbstractLessonManager owner, byte kind) {
      this(owner, null, kind);
   }

   @Override
   public final void onResult(ScrollListener result) {
      switch (this.kind) {
         default:
            if (LessonSettings.highlightEnabled) {
               ArrayList hits = this.owner.hits;
               // An empty hits list skips the search entirely.
               if (hits == null || !hits.isEmpty()) {
                  LessonRecord pad = this.pad;
                  Iterator iterator = hits.iterator();

                  while(iterator.hasNext()) {
                     // Compares by identity, not equals, and stops at the first match, so
                     // highlightGroup is called at most once per firing.
                     if ((LessonRecord)iterator.next() == pad) {
                        MainActivity activity = this.owner.activity;
                        // Without an activity nothing is highlighted, but the handler is still
                        // removed below.
                        if (activity != null) {
                           activity.highlightGroup(pad);
                        }
                        break;
                     }
                  }
               }
            }

            // The timer has fired: it leaves the engine's update handlers.
            this.owner.context.getEngine().updateHandlers.remove(result);
            break;
         case 0:
            if (LessonSettings.highlightEnabled) {
               ArrayList hits = this.owner.hits;
               if (hits == null || !hits.isEmpty()) {
                  LessonRecord pad = this.pad;
                  Iterator iterator = hits.iterator();

                  while(iterator.hasNext()) {
                     if ((LessonRecord)iterator.next() == pad) {
                        MainActivity activity = this.owner.activity;
                        if (activity != null) {
                           activity.highlightGroup(pad);
                        }
                        break;
                     }
                  }
               }
            }

            // The timer has fired: it leaves the engine's update handlers.
            this.owner.context.getEngine().updateHandlers.remove(result);
      }

   }
}
