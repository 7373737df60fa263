package unnamed;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackRemovedListener implements ResultCallback3 {
   public final AbstractLessonManager owner;
   public final LessonRecord pad;
   public final byte kind;

   public TrackRemovedListener(AbstractLessonManager owner, LessonRecord pad, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.pad = pad;
   }

   @Override
   public final void onResult(TrackResult result) {
      switch (this.kind) {
         default:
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

            this.owner.context.getResultCallback().onResult(result);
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

            this.owner.context.getResultCallback().onResult(result);
      }

   }
}
