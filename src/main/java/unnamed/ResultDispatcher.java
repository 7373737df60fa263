/*
 * Routes activity results back into MainActivity. Each instance's kind byte selects one handler,
 * which acts on the result code: it opens preferences or the purchase flow, buys a chosen product,
 * plays a song, loop or lesson, or starts the metronome. Kind 3 repeats kind 2's lesson handling
 * without its exception guard, and every other kind accepts only loop results. startLesson loads a
 * lesson passed in directly rather than through an intent, using the same two lesson loaders.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.PreferencesActivity;

import com.ralvaria.kolb_general.loop.Loop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultDispatcher implements ActivityResultCallback {

    /**
     * Chosen at construction; values 0 to 3 pick the cases below, and any other value picks the
     * default loop handler.
     */
    public final byte kind;

    /**
     * The activity whose launchers deliver these results and whose methods each handler calls.
     */
    public final MainActivity activity;

    public ResultDispatcher(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Fallbacks for a lesson result that lacks its id or its notes: an empty id and an empty
        // note list.
        String str = "";
        Collection collection = CollectionsKt.emptyList();

        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Code 1000 opens the preferences screen and 1001 starts a purchase; any other
                // code is ignored.
                ActivityResult result = (ActivityResult) obj;
                int resultCode = result.getResultCode();
                if (resultCode == 1000) {
                    activity.startActivitySafely(new Intent(activity.getBaseContext(), PreferencesActivity.class));
                    return;
                } else {
                    if (resultCode == 1001) {
                        activity.launchPurchase();
                        return;
                    }
                    return;
                }
            }
            case 1: {
                // Each code picks a product token from mPurchaseInfo: 1000 the base token, 2000
                // annual, 4000 offer and 5000 weekly. Code 3000 and unknown codes do nothing, and
                // when no purchase info is loaded the choice is dropped.
                ActivityResult result = (ActivityResult) obj;
                int resultCode = result.getResultCode();
                if (resultCode == 1000) {
                    Config ov1 = activity.mPurchaseInfo;
                    if (ov1 != null) {
                        ov1.purchase(ov1.token);
                        return;
                    }
                    return;
                }
                if (resultCode == 2000) {
                    Config ov12 = activity.mPurchaseInfo;
                    if (ov12 != null) {
                        ov12.purchase(ov12.tokenAnnual);
                        return;
                    }
                    return;
                }
                if (resultCode == 3000) {
                return;
                }
                if (resultCode == 4000) {
                    Config ov13 = activity.mPurchaseInfo;
                    if (ov13 != null) {
                        ov13.purchase(ov13.tokenOffer);
                        return;
                    }
                    return;
                }
                if (resultCode == 5000) {
                    Config ov14 = activity.mPurchaseInfo;
                    if (ov14 != null) {
                        ov14.purchase(ov14.tokenWeekly);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                ActivityResult result = (ActivityResult) obj;
                // The data may be null, so each branch that reads extras checks it first.
                Intent intent = result.getData();
                Log.d("downloadLoop", "onCreateAllResultLauchers: 1");
                int resultCode = result.getResultCode();
                // A returned MediaFile is played in three steps: the player's pendingStart flag is
                // raised, a MainActivityTask is queued on the engine's run queue, and a coroutine
                // in the activity's lifecycle scope is launched with the file. A missing extra, or
                // one of another type, does nothing.
                if (resultCode == 1000) {
                    if (intent != null) {
                        Serializable serializableExtra = intent.getSerializableExtra("RESULT_PLAY_SONG_EXTRA");
                        MediaFile mediaFile = serializableExtra instanceof MediaFile ? (MediaFile) serializableExtra : null;
                        if (mediaFile != null) {
                            MusicPlayer.getInstance().pendingStart = true;
                            MainActivityTask task = new MainActivityTask(activity, (byte) 0);
                            activity.getEngine().runQueue.add(task);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThrottlerStartCoroutine(activity, mediaFile, null, (byte) 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Code 1009 returns a loop to play, which is handed to handleNotificationIntent as
                // a NotificationData.
                if (resultCode == 1009) {
                    if (intent != null) {
                        Serializable serializableExtra2 = intent.getSerializableExtra("RESULT_PLAY_LOOP_EXTRA");
                        // The loops tab (LoopsManager) hands back a Loop, which carries no id.
                        if (serializableExtra2 instanceof Loop) {
                            Loop chosen = (Loop) serializableExtra2;
                            // The converted entry gets id 0 and keeps the name, path, time
                            // signature, bpm and anacruse.
                            serializableExtra2 = new NotificationData(chosen.name, chosen.path, 0, chosen.timeSignature, chosen.bpm, chosen.anacruse);
                        }
                        // Both forms now arrive as NotificationData; a missing extra, or one of
                        // another type, is ignored.
                        NotificationData loop = serializableExtra2 instanceof NotificationData ? (NotificationData) serializableExtra2 : null;
                        if (loop != null) {
                            activity.handleNotificationIntent(loop);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Code 1004 returns a chosen lesson; a result without data is ignored before
                // anything is queued.
                if (resultCode == 1004) {
                    if (intent == null) {
                        return;
                    }
                    // A lesson picked to play starts once it has loaded, as the daily challenge's
                    // does (PendingAction kind 0).
                    activity.mLoopSession.pendingActions.add(new PendingAction(activity, (byte) 0));
                    // Any exception while reading extras or loading is swallowed. Control then
                    // falls to the code checks below, none of which match 1004, so nothing more
                    // happens. The pending action stays queued even when no lesson loads.
                    try {
                        // An internal lesson carries its notes in the intent. The extras' class
                        // loader is set to TabNote's so the parcelled list can be rebuilt, and the
                        // typed getParcelableArrayList is used from API 34. A missing bundle or
                        // list leaves the note list empty, and a missing id becomes an empty
                        // string.
                        if (intent.getBooleanExtra("isInternal", false)) {
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                extras.setClassLoader(TabNote.class.getClassLoader());
                                ArrayList notes;
                                if (Build.VERSION.SDK_INT >= 34) {
                                    notes = extras.getParcelableArrayList("RESULT_PLAY_LESSON_NOTES_EXTRA", TabNote.class);
                                } else {
                                    notes = extras.getParcelableArrayList("RESULT_PLAY_LESSON_NOTES_EXTRA");
                                }
                                if (notes != null) {
                                    collection = notes;
                                }
                            }
                            // Copied into a new list, so the list handed on is never the bundle's
                            // own.
                            ArrayList<TabNote> arrayList = new ArrayList<>(collection);
                            String stringExtra = intent.getStringExtra("RESULT_PLAY_LESSON_EXTRA");
                            if (stringExtra == null) {
                                stringExtra = "";
                            }
                            activity.loadLessonsWithList(stringExtra, arrayList);
                            return;
                        }
                        // Otherwise the extra is a lesson path: a missing, empty or
                        // whitespace-only value is skipped, and any other value is passed to
                        // loadLessons.
                        String stringExtra2 = intent.getStringExtra("RESULT_PLAY_LESSON_EXTRA");
                        if (stringExtra2 != null) {
                            if (StringsKt.isBlank(stringExtra2)) {
                                stringExtra2 = null;
                            }
                            if (stringExtra2 != null) {
                                activity.loadLessons(stringExtra2);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                    }
                }
                if (resultCode == 1003) {
                    // Premium users get the event logged and the metronome coroutine launched;
                    // other users go to the purchase flow, with Config.source marking the
                    // metronome as its origin.
                    if (SettingsStore.Companion.get(activity).isPremium()) {
                        Analytics.logFirebaseEvent(activity, "play_metronome");
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskSuspendLambda(activity, null, (byte) 1));
                        return;
                    } else {
                        Config.source = "FROM_METRONOME_ACTIVITY";
                        activity.launchPurchase();
                        return;
                    }
                }
                // Code 1005 opens the purchase flow without setting a source.
                if (resultCode == 1005) {
                    activity.launchPurchase();
                    return;
                }
                return;
            }
            case 3:
                // Handles lessons as kind 2 does for code 1004, but outside a try, so an exception
                // from reading extras or loading leaves onActivityResult; a missing id stays at
                // the empty str default.
                ActivityResult lessonResult = (ActivityResult) obj;
                int resultCode = lessonResult.getResultCode();
                if (resultCode == 1004) {
                    Intent intent2 = lessonResult.getData();
                    if (intent2 != null) {
                        // A lesson picked to play starts once it has loaded, as the daily challenge's
                        // does (PendingAction kind 0).
                        activity.mLoopSession.pendingActions.add(new PendingAction(activity, (byte) 0));
                        if (intent2.getBooleanExtra("isInternal", false)) {
                            Bundle extras2 = intent2.getExtras();
                            if (extras2 != null) {
                                extras2.setClassLoader(TabNote.class.getClassLoader());
                                ArrayList notes2;
                                if (Build.VERSION.SDK_INT >= 34) {
                                    notes2 = extras2.getParcelableArrayList("RESULT_PLAY_LESSON_NOTES_EXTRA", TabNote.class);
                                } else {
                                    notes2 = extras2.getParcelableArrayList("RESULT_PLAY_LESSON_NOTES_EXTRA");
                                }
                                if (notes2 != null) {
                                    collection = notes2;
                                }
                            }
                            ArrayList<TabNote> arrayList2 = new ArrayList<>(collection);
                            String stringExtra3 = intent2.getStringExtra("RESULT_PLAY_LESSON_EXTRA");
                            if (stringExtra3 != null) {
                                str = stringExtra3;
                            }
                            activity.loadLessonsWithList(str, arrayList2);
                            return;
                        }
                        String stringExtra4 = intent2.getStringExtra("RESULT_PLAY_LESSON_EXTRA");
                        if (stringExtra4 != null) {
                            if (StringsKt.isBlank(stringExtra4)) {
                                stringExtra4 = null;
                            }
                            if (stringExtra4 != null) {
                                activity.loadLessons(stringExtra4);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Code 1001 opens the play menu; the 1002 check after it cannot also match, so the
                // method then returns.
                if (resultCode == 1001) {
                    activity.openPlayMenu();
                }
                if (resultCode == 1002) {
                    // Code 1002 sends the user to purchase, tagged as coming from the lesson
                    // screen.
                    Config.source = "FROM_LESSON_ACTIVITY";
                    activity.launchPurchase();
                    return;
                }
                return;
            default:
                // Any other kind handles only code 1009 and casts the loop extra straight to
                // NotificationData, so a Loop is not converted here as it is in kind 2.
                ActivityResult activityResult = (ActivityResult) obj;
                int zeroFlag = MainActivity.ZERO_FLAG;
                if (activityResult.getResultCode() == 1009) {
                    Log.d("debug-push", "onCreateAllResultLauchers: ");
                    Intent intent3 = activityResult.getData();
                    activity.handleNotificationIntent((NotificationData) intent3.getSerializableExtra("RESULT_PLAY_LOOP_EXTRA"));
                    return;
                }
                return;
        }
    }

    /**
     * Starts a lesson on the main screen itself, as the lessons screens hand one back (result 1004,
     * KitRepository.openLesson): a lesson that carries its notes is loaded with them under its id,
     * another one from its lesson file, named after its id beside its notes.json.
     */
    public static void startLesson(MainActivity activity, KitInfo lesson) {
        // An internal lesson's notes are copied into a new list, or an empty one when it has none,
        // and loaded under its id as text.
        if (lesson.internal) {
            ArrayList notes = lesson.getNotes();
            activity.loadLessonsWithList(String.valueOf(lesson.getId()), notes != null ? new ArrayList(notes) : new ArrayList());
            return;
        }
        String notesPath = lesson.getNotesPath();
        // The folder is the text before the first notes.json in the notes path; for example, notes
        // path lessons/a/notes.json with id 7 loads lessons/a/7.json.
        String folder = notesPath != null ? (String) StringsKt.split(notesPath, new String[]{"notes.json"}, false, 0).get(0) : null;
        activity.loadLessons(folder + lesson.getId() + ".json");
    }
}
