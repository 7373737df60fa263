/*
 * Handles clicks on the lesson score screen, choosing behaviour from the action code given at
 * construction. Depending on the code, it sets a result code on the activity and finishes it, or
 * starts the lesson, with code 3 first enabling the daily lesson flag. For code 1 it hands back
 * the lesson to play and launches an interstitial on the global coroutine scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvaria.kolb_general.lessonscore.LessonScoreActivity;

import kotlin.text.StringsKt;
import kotlinx.coroutines.GlobalScope;

public final class LessonScoreClickListener implements View.OnClickListener {
  public final byte action;
  public final LessonScoreActivity activity;

  public LessonScoreClickListener(LessonScoreActivity lessonScoreActivity, byte action) {
    this.action = action;
    activity = lessonScoreActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        int marker = LessonScoreActivity.initialValue;
        activity.completeAnimations();
        activity.setResult(1001);
        activity.finish();
        return;
      }
      case 1: {
        KitInfo lesson = activity.lesson;
        // Nothing happens unless a lesson is loaded and unlocked.
        if (lesson != null && activity.isUnlocked(lesson)) {
          KitInfo current = activity.lesson;
          current.getClass();
          // Internal lessons pass notes and id through the activity's own intent, flagged
          // isInternal, and are recorded as unlocked in the settings store; other lessons return a
          // JSON file path instead.
          if (current.internal) {
            activity.completeAnimations();
            Intent intent = activity.getIntent();
            intent.putExtra("RESULT_PLAY_LESSON_NOTES_EXTRA", activity.lesson.getNotes());
            Intent resultIntent = activity.getIntent();
            resultIntent.putExtra("RESULT_PLAY_LESSON_EXTRA", String.valueOf(activity.lesson.getId()));
            activity.getIntent().putExtra("isInternal", true);
            activity.setResult(1004, activity.getIntent());
            Context baseContext = activity.getBaseContext();
            baseContext.getClass();
            SettingsStore settings = SettingsStore.byteKey.getInstance(baseContext);
            settings.unlockLesson(String.valueOf(activity.lesson.getId()));
          } else {
            activity.completeAnimations();
            Intent intent = new Intent();
            String path = activity.lesson.getNotesPath();
            // The prefix is the notes path up to "notes.json"; e.g. "lessons/a/notes.json" with id
            // 7 yields "lessons/a/7.json".
            String prefix = path != null
                ? (String) StringsKt.split(path, new String[]{"notes.json"}, false, 0).get(0)
                : null;
            intent.putExtra("RESULT_PLAY_LESSON_EXTRA", prefix + activity.lesson.getId() + ".json");
            activity.setResult(1004, intent);
          }
          // Both branches then launch the interstitial task with a blocking callback built on the
          // activity.
          LessonScoreCallback adManager = new LessonScoreCallback(activity, (byte) 0);
          BlockingAction callback = new BlockingAction(adManager, (byte) 2);
          AppUtils.launchWithDefaults(GlobalScope.INSTANCE, null, null,
              new InterstitialTask(activity, "INTERSTITIAL_ON_LESSON_START", callback, null, (byte) 0), 3);
        }
        return;
      }
      case 2: {
        int marker = LessonScoreActivity.initialValue;
        activity.startLesson();
        return;
      }
      case 3: {
        int marker = LessonScoreActivity.initialValue;
        // Set before startLesson runs, so code reached from it reads the flag as enabled.
        DailyLessonManager.isEnabled = true;
        activity.startLesson();
        return;
      }
      case 4: {
        int marker = LessonScoreActivity.initialValue;
        // Finishes without setting a result code.
        activity.completeAnimations();
        activity.finish();
        return;
      }
      // Any other code finishes with result 1002.
      default: {
        int marker = LessonScoreActivity.initialValue;
        activity.completeAnimations();
        activity.setResult(1002);
        activity.finish();
        return;
      }
    }
  }
}
