/*
 * Supplier that finishes an AbstractOpenResourcesActivity with result code 1004 and an Intent
 * naming the chosen lesson, picking the extras by the action byte. Action 0 and every value other
 * than 1 send the lesson notes, the lesson id as a string and an isInternal flag. Only action 0
 * also unlocks the lesson in SettingsStore. Action 1 instead sends a JSON file name derived from
 * the lesson's notes path. invoke always returns kotlin.Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ralvaria.kolb_general.AbstractOpenResourcesActivity;

public final class LessonResultAction implements Supplier {
   public final byte $action;

   public final KitInfo $lesson;

   public final AbstractOpenResourcesActivity $this_setResultAndClose;

   public LessonResultAction(byte action, KitInfo lesson, AbstractOpenResourcesActivity activity) {
      this.$action = action;
      this.$lesson = lesson;
      this.$this_setResultAndClose = activity;
   }

   @Override
   public final Object invoke() {
      byte action = this.$action;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Activity activity = this.$this_setResultAndClose;
      KitInfo lesson = this.$lesson;
      switch (action) {
         case 0: {
            int lastPlayResult = AbstractOpenResourcesActivity.DEFAULT_TYPE;
            final Intent intent = new Intent();
            intent.putExtra("isInternal", true);
            intent.putExtra("RESULT_PLAY_LESSON_NOTES_EXTRA", lesson.getNotes());
            intent.putExtra("RESULT_PLAY_LESSON_EXTRA", String.valueOf(lesson.getId()));
            activity.setResult(1004, intent);
            activity.finish();
            // This runs after finish(), which only schedules the close, so the activity is still
            // usable as the Context for SettingsStore.
            SettingsStore.getInstance(activity).unlockLesson(String.valueOf(lesson.getId()));
            return unit;
         }
         case 1: {
            int lastPlayResult = AbstractOpenResourcesActivity.DEFAULT_TYPE;
            final Intent intent = new Intent();
            String notesPath = lesson.getNotesPath();
            String prefix;
            if (notesPath != null) {
               // Keeps the text before the first "notes.json", e.g. "lessons/a/notes.json" gives
               // "lessons/a/". A path without that text is kept whole.
               prefix = (String) kotlin.text.StringsKt.split(notesPath, new String[]{"notes.json"}, false, 0).get(0);
            } else {
               prefix = null;
            }

            // With prefix "lessons/a/" and id 7 this is "lessons/a/7.json". A null prefix is
            // concatenated as the text "null", giving "null7.json".
            String fileName = (prefix + lesson.getId() + ".json");
            intent.putExtra("RESULT_PLAY_LESSON_EXTRA", fileName);
            activity.setResult(1004, intent);
            activity.finish();
            return unit;
         }
         default: {
            int lastPlayResult = AbstractOpenResourcesActivity.DEFAULT_TYPE;
            final Intent intent = new Intent();
            intent.putExtra("isInternal", true);
            intent.putExtra("RESULT_PLAY_LESSON_NOTES_EXTRA", lesson.getNotes());
            intent.putExtra("RESULT_PLAY_LESSON_EXTRA", String.valueOf(lesson.getId()));
            activity.setResult(1004, intent);
            activity.finish();
            return unit;
         }
      }
   }
}
