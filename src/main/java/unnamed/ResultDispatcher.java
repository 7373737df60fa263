package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import br.com.dalvelio.congasandbongosfree.MainActivity;
import br.com.dalvelio.congasandbongosfree.PreferencesActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public final class ResultDispatcher implements ResultCallback {

    public final byte kind;

    public final MainActivity activity;

    public ResultDispatcher(MainActivity mainActivity, byte b) {
        this.kind = b;
        this.activity = mainActivity;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(Object obj) {
        String str = "";
        Collection collection = EmptyCollections.LIST;

        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                LaunchResult result = (LaunchResult) obj;
                int resultCode = result.resultCode;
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
                LaunchResult result = (LaunchResult) obj;
                int resultCode = result.resultCode;
                if (resultCode == 1000) {
                    AppPreferences ov1 = activity.mPurchaseInfo;
                    if (ov1 != null) {
                        ov1.purchase(ov1.productFor1000);
                        return;
                    }
                    return;
                }
                if (resultCode == 2000) {
                    AppPreferences ov12 = activity.mPurchaseInfo;
                    if (ov12 != null) {
                        ov12.purchase(ov12.productFor2000);
                        return;
                    }
                    return;
                }
                if (resultCode == 3000) {
                return;
                }
                if (resultCode == 4000) {
                    AppPreferences ov13 = activity.mPurchaseInfo;
                    if (ov13 != null) {
                        ov13.purchase(ov13.productFor4000);
                        return;
                    }
                    return;
                }
                if (resultCode == 5000) {
                    AppPreferences ov14 = activity.mPurchaseInfo;
                    if (ov14 != null) {
                        ov14.purchase(ov14.productFor5000);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                LaunchResult result = (LaunchResult) obj;
                Intent intent = result.data;
                Log.d("downloadLoop", "onCreateAllResultLauchers: 1");
                int resultCode = result.resultCode;
                if (resultCode == 1000) {
                    if (intent != null) {
                        Serializable serializableExtra = intent.getSerializableExtra("RESULT_PLAY_SONG_EXTRA");
                        MediaFile mediaFile = serializableExtra instanceof MediaFile ? (MediaFile) serializableExtra : null;
                        if (mediaFile != null) {
                            AppState.getInstance().playRequested = true;
                            MainActivityTask task = new MainActivityTask(activity, (byte) 0);
                            activity.getStartupQueue().tasks.add(task);
                            AppUtils.launch(LifecycleScopes.of(activity), null, null, new ThrottlerStartCoroutine(activity, mediaFile, null, (byte) 1), 3);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (resultCode == 1009) {
                    if (intent != null) {
                        Serializable serializableExtra2 = intent.getSerializableExtra("RESULT_PLAY_LOOP_EXTRA");
                        PlayableLoop loop = serializableExtra2 instanceof PlayableLoop ? (PlayableLoop) serializableExtra2 : null;
                        if (loop != null) {
                            activity.handleNotificationIntent(loop);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (resultCode == 1004) {
                    if (intent == null) {
                        return;
                    }
                    try {
                        if (intent.getBooleanExtra("isInternal", false)) {
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                extras.setClassLoader(TabNote.class.getClassLoader());
                                ArrayList notes;
                                if (Build.VERSION.SDK_INT >= 34) {
                                    notes = ParcelableLists.getLessonNotes(extras);
                                } else {
                                    notes = extras.getParcelableArrayList("RESULT_PLAY_LESSON_NOTES_EXTRA");
                                }
                                if (notes != null) {
                                    collection = notes;
                                }
                            }
                            ArrayList<TabNote> arrayList = new ArrayList<>(collection);
                            String stringExtra = intent.getStringExtra("RESULT_PLAY_LESSON_EXTRA");
                            if (stringExtra == null) {
                                stringExtra = "";
                            }
                            activity.loadLessonsWithList(stringExtra, arrayList);
                            return;
                        }
                        String stringExtra2 = intent.getStringExtra("RESULT_PLAY_LESSON_EXTRA");
                        if (stringExtra2 != null) {
                            if (StringChecks.isBlank(stringExtra2)) {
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
                    if (SettingsStore.Companion.get(activity).isPremium()) {
                        Analytics.logEvent(activity, "play_metronome");
                        AppUtils.launch(LifecycleScopes.of(activity), null, null, new SuspendingTask(activity, null, (byte) 1), 3);
                        return;
                    } else {
                        AppPreferences.purchaseSource = "FROM_METRONOME_ACTIVITY";
                        activity.launchPurchase();
                        return;
                    }
                }
                if (resultCode == 1005) {
                    activity.launchPurchase();
                    return;
                }
                return;
            }
            case 3:
                LaunchResult lessonResult = (LaunchResult) obj;
                int resultCode = lessonResult.resultCode;
                if (resultCode == 1004) {
                    Intent intent2 = lessonResult.data;
                    if (intent2 != null) {
                        if (intent2.getBooleanExtra("isInternal", false)) {
                            Bundle extras2 = intent2.getExtras();
                            if (extras2 != null) {
                                extras2.setClassLoader(TabNote.class.getClassLoader());
                                ArrayList notes2;
                                if (Build.VERSION.SDK_INT >= 34) {
                                    notes2 = ParcelableLists.getLessonNotes(extras2);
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
                            if (StringChecks.isBlank(stringExtra4)) {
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
                if (resultCode == 1001) {
                    activity.openPlayMenu();
                }
                if (resultCode == 1002) {
                    AppPreferences.purchaseSource = "FROM_LESSON_ACTIVITY";
                    activity.launchPurchase();
                    return;
                }
                return;
            default:
                LaunchResult activityResult = (LaunchResult) obj;
                int zeroFlag = MainActivity.ZERO_FLAG;
                if (activityResult.resultCode == 1009) {
                    Log.d("debug-push", "onCreateAllResultLauchers: ");
                    Intent intent3 = activityResult.data;
                    activity.handleNotificationIntent((PlayableLoop) intent3.getSerializableExtra("RESULT_PLAY_LOOP_EXTRA"));
                    return;
                }
                return;
        }
    }
}
