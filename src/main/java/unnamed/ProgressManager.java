/*
 * Keeps each player's progress in SharedPreferences through SettingsStore and reads it back as
 * ProgressData snapshots and Progress stats. Every per-player value lives under a key built by
 * GameProgressKeys.playerKey from the current player id. Reads add the store.pkg prefix, while
 * writes go through savePref or store.putValue without it. Counters are kept twice, as a plain int
 * and as an EventCounter JSON copy under "event_counter." plus the key. Id lists and day lists are
 * kept as ";"-joined strings. Read-modify-write steps hold the shared lock, so concurrent
 * increments, set additions and day updates do not overwrite each other.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

/**
 * Holds only static members and is never instantiated; every method takes the Context or
 * SettingsStore it works on.
 */
public abstract class ProgressManager {
    /**
     * Cache of positive lesson ids whose tags mark them as beginner kits, filled by getStats on
     * first use. It stays null until a load succeeds; after a failed load the next getStats call
     * tries again.
     */
    public static Set beginnerKitIds;
    /**
     * Monitor held by every read-modify-write in this class: copyProgress, counter increments,
     * unique-set additions, active-day recording and event-counter reads. It also spans nested
     * calls, since Java monitors are re-entrant; for example, recordEvent holds it while
     * getEventCounter takes it again.
     */
    public static final Object lock = new Object();
    /**
     * Gson instance shared by getEventCounter and saveEventCounter to turn EventCounter objects
     * into JSON strings and back.
     */
    public static final Gson jsonCodec = new Gson();
    /**
     * The three counters that also have an "event_counter." JSON copy; copyProgress and
     * loadDailyState walk this list in the same order.
     */
    public static final List counterKeys = CollectionsKt.listOf(new String[]{"lesson_count", "loop_count", "kit_download_count"});

    // Copies the stored per-player values of one player id to another, keeping values the target already has.
    public static void copyProgress(Context context, String fromPlayerId, String toPlayerId) {
        // An equal source and target would copy nothing anyway, because the target-missing check
        // below would fail on every key; returning early skips the lock and the store lookup.
        if (fromPlayerId.equals(toPlayerId)) {
            return;
        }
        // Held for the whole copy so that no counter update on either player lands between the
        // contains checks and the writes.
        synchronized (lock) {
            SettingsStore store = SettingsStore.settings.storeFor(context);
            // String-valued keys: the joined id lists, the last active day, the joined active-day
            // list and the two daily-lesson dates.
            for (String key : (List<String>) CollectionsKt.listOf(new String[]{"unique_lesson_ids_played", "unique_loop_ids_played",
                    "unique_sequencer_ids", "unique_kit_download_ids", "last_active_day", "active_day_dates",
                    "daily_lesson_last_completion_date", "daily_lesson_streak_start_date"})) {
                // Fallback for the String read below; it is only used if getString returns null.
                String value = "";
                String fromKey = GameProgressKeys.playerKey(fromPlayerId, key);
                String toKey = GameProgressKeys.playerKey(toPlayerId, key);
                // A key is copied only when the source has it and the target does not, so the
                // target's own progress is never overwritten. For example, if the source has
                // lesson ids "3;5;" and the target has none, the target gets "3;5;"; if the target
                // already has "7;", it keeps "7;".
                if (store.prefs.contains(store.pkg.concat(fromKey)) && !store.prefs.contains(store.pkg.concat(toKey))) {
                    String prefKey = store.pkg.concat(fromKey);
                    // The requested type is String, so none of the primitive checks match and the
                    // final else branch reads the value with getString.
                    KClass type = Reflection.getOrCreateKotlinClass(String.class);
                    if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                        value = (String) (Object) Boolean.valueOf(store.prefs.getBoolean(prefKey,
                                ((Boolean) (Object) "").booleanValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                        value = (String) (Object) Integer.valueOf(store.prefs.getInt(prefKey, ((Integer) (Object) "").intValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                        value = (String) (Object) Float.valueOf(store.prefs.getFloat(prefKey, ((Float) (Object) "").floatValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                        value = (String) (Object) Long.valueOf(store.prefs.getLong(prefKey, ((Long) (Object) "").longValue()));
                    } else {
                        if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                            throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(String.class));
                        }
                        // The contains check above guarantees the key exists, so the "" default
                        // applies only if the stored entry is not a string value.
                        String string = store.prefs.getString(prefKey, "");
                        if (string != null) {
                            value = string;
                        }
                    }
                    // putValue receives the unprefixed per-player key, while the reads above add
                    // store.pkg to the front.
                    store.putValue(toKey, value);
                }
            }
            // Integer-valued keys: the day count, the two streaks, the activity counters and each
            // counter's achievement baseline, which syncCounterWithBaseline maintains.
            for (String key : (List<String>) CollectionsKt.listOf(new String[]{"active_days", "daily_lesson_current_streak",
                    "daily_lesson_best_streak", "lesson_count", "loop_count", "kit_download_count", "song_count",
                    "record_count", "kit_change_count", "kit_import_count", "kit_save_count", "kit_create_count",
                    "kit_create_custom_count", "song_count_achievement_baseline", "record_count_achievement_baseline",
                    "kit_change_count_achievement_baseline", "kit_import_count_achievement_baseline",
                    "kit_save_count_achievement_baseline", "kit_create_count_achievement_baseline",
                    "kit_create_custom_count_achievement_baseline"})) {
                // Boxed zero that serves as the default for the fallback branches. The int branch
                // passes a literal 0 instead.
                Object defaultValue = 0;
                String fromKey = GameProgressKeys.playerKey(fromPlayerId, key);
                String toKey = GameProgressKeys.playerKey(toPlayerId, key);
                if (store.prefs.contains(store.pkg.concat(fromKey)) && !store.prefs.contains(store.pkg.concat(toKey))) {
                    String prefKey = store.pkg.concat(fromKey);
                    // Kotlin treats the KClass of Integer and of int as equal, so the int check
                    // matches and getInt reads the stored count.
                    KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
                    Integer count;
                    if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                        count = (Integer) (Object) Boolean.valueOf(store.prefs.getBoolean(prefKey, ((Boolean) defaultValue).booleanValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                        count = store.prefs.getInt(prefKey, 0);
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                        count = (Integer) (Object) Float.valueOf(store.prefs.getFloat(prefKey, ((Float) defaultValue).floatValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                        count = (Integer) (Object) Long.valueOf(store.prefs.getLong(prefKey, ((Long) defaultValue).longValue()));
                    } else {
                        if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                            throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(Integer.class));
                        }
                        String string = store.prefs.getString(prefKey, null);
                        if (string != null) {
                            defaultValue = string;
                        }
                        count = (Integer) defaultValue;
                    }
                    // The count is written as an Integer under the target player's key, keeping
                    // the value's stored type unchanged.
                    store.putValue(toKey, count);
                }
            }
            // The metronome flag is copied on its own because it is the single boolean value among
            // the copied keys.
            Object defaultFlag = Boolean.FALSE;
            String fromMetronomeKey = GameProgressKeys.playerKey(fromPlayerId, "metronome_used");
            String toMetronomeKey = GameProgressKeys.playerKey(toPlayerId, "metronome_used");
            if (store.prefs.contains(store.pkg.concat(fromMetronomeKey)) && !store.prefs.contains(store.pkg.concat(toMetronomeKey))) {
                String prefKey = store.pkg.concat(fromMetronomeKey);
                // The KClass of Boolean equals that of boolean, so the first check matches and
                // getBoolean reads the flag.
                KClass type = Reflection.getOrCreateKotlinClass(Boolean.class);
                Boolean flag;
                if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                    flag = store.prefs.getBoolean(prefKey, false);
                } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                    flag = (Boolean) (Object) Integer.valueOf(store.prefs.getInt(prefKey, ((Integer) defaultFlag).intValue()));
                } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                    flag = (Boolean) (Object) Float.valueOf(store.prefs.getFloat(prefKey, ((Float) defaultFlag).floatValue()));
                } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                    flag = (Boolean) (Object) Long.valueOf(store.prefs.getLong(prefKey, ((Long) defaultFlag).longValue()));
                } else {
                    if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                        throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(Boolean.class));
                    }
                    String string = store.prefs.getString(prefKey, null);
                    flag = (Boolean) (string != null ? string : defaultFlag);
                }
                // Like the loops above, this writes only when the source has the flag and the
                // target lacks it.
                store.putValue(toMetronomeKey, flag);
            }
            // Copies the JSON counter copies of lesson_count, loop_count and kit_download_count.
            // Their plain int forms were already handled by the integer loop.
            Iterator iterator = ProgressManager.counterKeys.iterator();
            while (iterator.hasNext()) {
                // The stored key is the counter key with the "event_counter." prefix, for example
                // "event_counter.lesson_count", matching what saveEventCounter writes.
                String key = "event_counter." + (String) iterator.next();
                String value = "";
                String fromKey = GameProgressKeys.playerKey(fromPlayerId, key);
                String toKey = GameProgressKeys.playerKey(toPlayerId, key);
                // Same rule as before: existing JSON on the target player wins over the source's
                // JSON.
                if (store.prefs.contains(store.pkg.concat(fromKey)) && !store.prefs.contains(store.pkg.concat(toKey))) {
                    String prefKey = store.pkg.concat(fromKey);
                    KClass type = Reflection.getOrCreateKotlinClass(String.class);
                    if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                        value = (String) (Object) Boolean.valueOf(store.prefs.getBoolean(prefKey,
                                ((Boolean) (Object) "").booleanValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                        value = (String) (Object) Integer.valueOf(store.prefs.getInt(prefKey, ((Integer) (Object) "").intValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                        value = (String) (Object) Float.valueOf(store.prefs.getFloat(prefKey, ((Float) (Object) "").floatValue()));
                    } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                        value = (String) (Object) Long.valueOf(store.prefs.getLong(prefKey, ((Long) (Object) "").longValue()));
                    } else {
                        if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                            throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(String.class));
                        }
                        String string = store.prefs.getString(prefKey, "");
                        if (string != null) {
                            value = string;
                        }
                    }
                    // The JSON text is copied verbatim; it is not parsed or merged with anything
                    // the target has.
                    store.putValue(toKey, value);
                }
            }
        }
    }

    /**
     * Returns the id stored under "play_games_counter_device_id", creating and saving a random
     * UUID the first time. The key is not passed through playerKey, so all players on the device
     * share one id. recordEvent hands this id to EventCounter.increment.
     */
    public static String getOrCreateDeviceId(SettingsStore store) {
        // Only store.pkg is added to the key, so the value is shared across players rather than
        // scoped to one.
        String prefKey = store.pkg.concat("play_games_counter_device_id");
        SharedPreferences prefs = store.prefs;
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isBoolean = type.equals(Reflection.getOrCreateKotlinClass(boolean.class));
        String deviceId = "";
        if (isBoolean) {
            deviceId = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            deviceId = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            deviceId = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            deviceId = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, prefKey);
        } else {
            if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return null;
            }
            // The requested type is String, so this branch does the read; a missing key yields the
            // "" default.
            String string = prefs.getString(prefKey, "");
            if (string != null) {
                deviceId = string;
            }
        }
        // Blank covers both a missing key, which reads as "", and a value of only whitespace;
        // either case triggers a new id.
        if (StringsKt.isBlank(deviceId)) {
            // A random version-4 UUID string such as the 36-character form produced by
            // UUID.toString.
            String newDeviceId = UUID.randomUUID().toString();
            // Persisting the new id means later calls read it back instead of minting another one.
            store.putValue("play_games_counter_device_id", newDeviceId);
            return newDeviceId;
        }
        return deviceId;
    }

    /**
     * Returns the larger of the stored active_days count and the number of entries in the stored
     * active-day list. For example, a stored count of 3 with 5 listed dates gives 5, and a stored
     * count of 7 with 5 dates gives 7.
     */
    public static int getActiveDays(Context context) {
        SettingsStore store = SettingsStore.settings.storeFor(context);
        SharedPreferences prefs = store.prefs;
        Object defaultCount = 0;
        // GameProgressKeys.currentPlayerId picks the player, so the result is always for whoever
        // is current at call time.
        String playerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "active_days");
        String prefKey = store.pkg.concat(playerKey);
        KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
        Number storedDays;
        if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            storedDays = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultCount, prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            // Integer's KClass matches the int check, so this getInt call is the read that runs; a
            // missing key gives 0.
            storedDays = prefs.getInt(prefKey, 0);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            storedDays = (Integer) (Object) PrefsReader.getFloat((Float) defaultCount, prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            storedDays = (Integer) (Object) PrefsReader.getLong((Long) defaultCount, prefs, prefKey);
        } else {
            if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return 0;
            }
            String string = prefs.getString(prefKey, null);
            storedDays = (Integer) (string != null ? string : defaultCount);
        }
        int days = storedDays.intValue();
        // The list is read fresh from preferences each call; the last active day is not merged in
        // here, unlike in loadDailyState and recordActiveDay.
        int size = getActiveDayDates(context, store).size();
        // Taking the maximum keeps the reported count from dropping below the number of days
        // actually listed.
        if (days < size) {
            return size;
        }
        return days;
    }

    /**
     * Collects everything stored for the current player into one ProgressData: the sorted id
     * lists, the active days and dates, the streak values and dates, the profile and the event
     * counters. Each value is read independently and nothing is written. The else branches return
     * null only when a requested type is none of the handled ones.
     */
    public static ProgressData loadDailyState(Context context) {
        Object defaultCount = 0;
        SettingsStore store = SettingsStore.settings.storeFor(context);
        String lastActiveDay = "";
        // "last_active_day" is read first because it is merged into the date set before the dates
        // are listed.
        String lastActivePlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "last_active_day");
        String lastActiveKey = store.pkg.concat(lastActivePlayerKey);
        KClass lastActiveType = Reflection.getOrCreateKotlinClass(String.class);
        if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            lastActiveDay = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, lastActiveKey);
        } else if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            SharedPreferences prefs = store.prefs;
            lastActiveDay = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, lastActiveKey);
        } else if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            lastActiveDay = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, lastActiveKey);
        } else if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            lastActiveDay = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, lastActiveKey);
        } else {
            if (!lastActiveType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return null;
            }
            // String branch: a missing key leaves lastActiveDay as "", which
            // DayKeyCodec.normalizeDay then receives.
            String string = store.prefs.getString(lastActiveKey, "");
            if (string != null) {
                lastActiveDay = string;
            }
        }
        // The normalized form is both added to the date set and passed to ProgressData as the last
        // active day.
        String normalizedDay = DayKeyCodec.normalizeDay(lastActiveDay);
        Set activeDayDates = getActiveDayDates(context, store);
        // Merging the last active day means a day recorded only there still shows up in the
        // exported date list.
        if (!StringsKt.isBlank(normalizedDay)) {
            activeDayDates.add(normalizedDay);
        }
        // playerIdOf is a separate call from currentPlayerId, which the keys below use; the
        // snapshot stores the value it returns.
        String playerId = GameProgressKeys.playerIdOf(context);
        // Sorting gives a stable ascending order, so two snapshots of the same progress list ids
        // identically.
        List lessonIds = CollectionsKt.sorted(CollectionsKt.toList(getIdSet(context, store, "unique_lesson_ids_played")));
        List loopIds = CollectionsKt.sorted(CollectionsKt.toList(getIdSet(context, store, "unique_loop_ids_played")));
        // Sequencer and kit download ids are kept as trimmed strings and sorted as strings, so
        // "10" sorts before "9".
        List sequencerIds = CollectionsKt.sorted(CollectionsKt.toList(getStringSet(context, store, "unique_sequencer_ids")));
        List kitDownloadIds = CollectionsKt.sorted(CollectionsKt.toList(getStringSet(context, store, "unique_kit_download_ids")));
        LinkedHashMap eventCounters;
        // The lock keeps each counter read from overlapping a concurrent recordEvent or
        // addEventCount on the same key.
        synchronized (lock) {
            Iterable keys = ProgressManager.counterKeys;
            int capacity;
            // mapCapacity(3) is 5 (3 / 0.75 + 1), which is below 16, so the map starts with
            // capacity 16. The LinkedHashMap keeps counterKeys order.
            eventCounters = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(keys, 10))) < 16 ? 16 : capacity);
            for (Object key : keys) {
                // Each entry is the parsed JSON counter, or a counter rebuilt from the plain int
                // when no JSON is stored.
                eventCounters.put(key, getEventCounter(context, store, (String) key));
            }
        }
        // getActiveDays reads the stored list without the merged last active day, so this count
        // can be one less than the size of dates.
        int activeDays = getActiveDays(context);
        // Dates are sorted as strings, not as calendar dates.
        List dates = CollectionsKt.sorted(CollectionsKt.toList(activeDayDates));
        String currentStreakPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_current_streak");
        String currentStreakKey = store.pkg.concat(currentStreakPlayerKey);
        KClass currentStreakType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number currentStreakValue;
        if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            currentStreakValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultCount, prefs, currentStreakKey);
        } else if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            currentStreakValue = store.prefs.getInt(currentStreakKey, 0);
        } else if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            currentStreakValue = (Integer) (Object) PrefsReader.getFloat((Float) defaultCount, prefs, currentStreakKey);
        } else if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            currentStreakValue = (Integer) (Object) PrefsReader.getLong((Long) defaultCount, prefs, currentStreakKey);
        } else {
            if (!currentStreakType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(currentStreakKey, null);
            currentStreakValue = (Integer) (string == null ? defaultCount : string);
        }
        // A missing current-streak key gives 0.
        int currentStreak = currentStreakValue.intValue();
        String bestStreakPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_best_streak");
        String bestStreakKey = store.pkg.concat(bestStreakPlayerKey);
        KClass bestStreakType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number bestStreakValue;
        if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            bestStreakValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultCount, prefs, bestStreakKey);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            bestStreakValue = store.prefs.getInt(bestStreakKey, 0);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            bestStreakValue = (Integer) (Object) PrefsReader.getFloat((Float) defaultCount, prefs, bestStreakKey);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            bestStreakValue = (Integer) (Object) PrefsReader.getLong((Long) defaultCount, prefs, bestStreakKey);
        } else {
            if (!bestStreakType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            String string = store.prefs.getString(bestStreakKey, null);
            bestStreakValue = (Integer) (string != null ? string : defaultCount);
        }
        // A missing best-streak key gives 0.
        int bestStreak = bestStreakValue.intValue();
        // A missing last-completion date stays "", with no normalization, unlike the last active
        // day.
        String lastCompletionDate = "";
        String lastCompletionPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_last_completion_date");
        String lastCompletionKey = store.pkg.concat(lastCompletionPlayerKey);
        KClass lastCompletionType = Reflection.getOrCreateKotlinClass(String.class);
        if (lastCompletionType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            lastCompletionDate = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, lastCompletionKey);
        } else if (lastCompletionType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            SharedPreferences prefs = store.prefs;
            lastCompletionDate = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, lastCompletionKey);
        } else if (lastCompletionType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            lastCompletionDate = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, lastCompletionKey);
        } else if (lastCompletionType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            lastCompletionDate = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, lastCompletionKey);
        } else {
            if (!lastCompletionType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return null;
            }
            String string = store.prefs.getString(lastCompletionKey, "");
            if (string != null) {
                lastCompletionDate = string;
            }
        }
        // The streak start date is passed as stored; a missing key gives "".
        String streakStartDate = "";
        String streakStartPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_streak_start_date");
        String streakStartKey = store.pkg.concat(streakStartPlayerKey);
        KClass streakStartType = Reflection.getOrCreateKotlinClass(String.class);
        if (streakStartType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            streakStartDate = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, streakStartKey);
        } else if (streakStartType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            SharedPreferences prefs = store.prefs;
            streakStartDate = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, streakStartKey);
        } else if (streakStartType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            streakStartDate = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, streakStartKey);
        } else if (streakStartType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            streakStartDate = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, streakStartKey);
        } else {
            if (!streakStartType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return null;
            }
            String string = store.prefs.getString(streakStartKey, "");
            if (string != null) {
                streakStartDate = string;
            }
        }
        // The profile comes from ProfileProvider and is attached as is to the snapshot.
        PreferencesData profile = ProfileProvider.getProfile(context);
        // The version and the update time take ProgressData's defaults.
        return new ProgressData(1, playerId, lessonIds, loopIds, sequencerIds, kitDownloadIds, activeDays, normalizedDay, dates,
                currentStreak, bestStreak, lastCompletionDate, streakStartDate, profile, DateProvider.currentTimeMillis(), eventCounters);
    }

    /**
     * Reads the current player's ";"-joined day list and returns it as a mutable set. Callers add
     * to the returned set and write it back through saveActiveDayDates.
     */
    public static Set getActiveDayDates(Context context, SettingsStore store) {
        String playerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "active_day_dates");
        String prefKey = store.pkg.concat(playerKey);
        SharedPreferences prefs = store.prefs;
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isBoolean = type.equals(Reflection.getOrCreateKotlinClass(boolean.class));
        String joinedDates = "";
        if (isBoolean) {
            joinedDates = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            joinedDates = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            joinedDates = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            joinedDates = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, prefKey);
        } else {
            if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return null;
            }
            // String branch: a missing key yields "", whose split gives one empty piece.
            String string = prefs.getString(prefKey, "");
            if (string != null) {
                joinedDates = string;
            }
        }
        // All pieces, including the empty piece after a trailing ";", go through
        // DayKeyCodec.mapDays. What survives is whatever that mapping returns, collected into a
        // mutable set without duplicates.
        return CollectionsKt.toMutableSet(DayKeyCodec.mapDays(StringsKt.split(joinedDates, new String[]{";"}, false, 0)));
    }

    /**
     * Loads the counter for key: it first tries the JSON stored under "event_counter." plus key,
     * then falls back to the plain int under key. The result is never null when the String and
     * Integer branches run, so callers such as recordEvent and getStats can call total() on it
     * directly.
     */
    public static EventCounter getEventCounter(Context context, SettingsStore store, String key) {
        EventCounter counter;
        // Held so that the JSON read and the fallback read see the same saved state when another
        // thread is saving this counter.
        synchronized (lock) {
            String counterKey = "event_counter." + key;
            String json = "";
            String playerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), counterKey);
            String prefKey = store.pkg.concat(playerKey);
            KClass type = Reflection.getOrCreateKotlinClass(String.class);
            if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                json = (String) (Object) Boolean.valueOf(store.prefs.getBoolean(prefKey, ((Boolean) (Object) "").booleanValue()));
            } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                json = (String) (Object) Integer.valueOf(store.prefs.getInt(prefKey, ((Integer) (Object) "").intValue()));
            } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                json = (String) (Object) Float.valueOf(store.prefs.getFloat(prefKey, ((Float) (Object) "").floatValue()));
            } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                json = (String) (Object) Long.valueOf(store.prefs.getLong(prefKey, ((Long) (Object) "").longValue()));
            } else {
                if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                    String message = "Unsupported type " + Reflection.getOrCreateKotlinClass(String.class);
                    throw new IllegalArgumentException(message);
                }
                // A missing JSON key reads as "".
                String string = store.prefs.getString(prefKey, "");
                if (string != null) {
                    json = string;
                }
            }
            Object result;
            try {
                // Gson yields null for an empty document and throws on malformed JSON; either way
                // no counter is produced here.
                EventCounter parsed = (EventCounter) jsonCodec.fromJson(json, TypeToken.get(EventCounter.class));
                if (parsed != null) {
                    // A parsed counter is merged into a fresh EventCounter, which is the instance
                    // returned.
                    result = new EventCounter().merge(parsed);
                } else {
                    result = null;
                }
            } catch (Throwable error) {
                // Any error is wrapped in a Kotlin Result.Failure rather than thrown, so a corrupt
                // JSON value cannot abort the read.
                result = new Result.Failure(error);
            }
            // A failure becomes null, which sends control into the plain-count fallback below.
            counter = (EventCounter) (result instanceof Result.Failure ? null : result);
            if (counter == null) {
                // No stored counter: fall back to the plain integer value of the key.
                Object defaultCount = 0;
                // The unprefixed key holds the plain total that saveEventCounter writes next to
                // the JSON.
                String countPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), key);
                String countKey = store.pkg.concat(countPlayerKey);
                KClass countType = Reflection.getOrCreateKotlinClass(Integer.class);
                Number number;
                if (countType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                    number = (Integer) (Object) Boolean.valueOf(store.prefs.getBoolean(countKey, ((Boolean) defaultCount).booleanValue()));
                } else if (countType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                    number = store.prefs.getInt(countKey, 0);
                } else if (countType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                    number = (Integer) (Object) Float.valueOf(store.prefs.getFloat(countKey, ((Float) defaultCount).floatValue()));
                } else if (countType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                    number = (Integer) (Object) Long.valueOf(store.prefs.getLong(countKey, ((Long) defaultCount).longValue()));
                } else {
                    if (!countType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                        String message = "Unsupported type " + Reflection.getOrCreateKotlinClass(Integer.class);
                        throw new IllegalArgumentException(message);
                    }
                    String string = store.prefs.getString(countKey, null);
                    number = (Integer) (string != null ? string : defaultCount);
                }
                int count = number.intValue();
                // The fallback counter starts from the stored count with an empty map and the
                // false flag. For example, a stored lesson_count of 4 with no JSON gives a counter
                // built from 4.
                counter = new EventCounter(count, MapsKt.emptyMap(), false);
            }
        }
        return counter;
    }

    /**
     * Builds the Progress shown for the current player: the counters, distinct-item counts, the
     * best streak and the set of unlocked achievement ids. The ids come from stored direct unlocks
     * plus three computed ones. Each counter read is separate and only the event-counter reads
     * take the lock.
     */
    public static Progress getStats(Context context) {
        Integer defaultCount = 0;
        AppSettings settings = SettingsStore.settings;
        SettingsStore store = settings.storeFor(context);
        // The lesson total may come from the JSON counter or from the plain count fallback.
        int lessonCount = getEventCounter(context, store, "lesson_count").total();
        int uniqueLessons = countUniqueIds(context, "unique_lesson_ids_played");
        // A count lower than the number of distinct lessons played is raised to that number. For
        // example, a total of 4 with 6 unique ids reports 6.
        if (lessonCount < uniqueLessons) {
            lessonCount = uniqueLessons;
        }
        int loopCount = getEventCounter(context, store, "loop_count").total();
        int uniqueLoops = countUniqueIds(context, "unique_loop_ids_played");
        if (loopCount < uniqueLoops) {
            loopCount = uniqueLoops;
        }
        // Same max rule as elsewhere: the larger of the stored day count and the listed days.
        int activeDays = getActiveDays(context);
        // A second storeFor call with the same context is used for the best-streak read.
        SettingsStore bestStreakStore = settings.storeFor(context);
        SharedPreferences bestStreakPrefs = bestStreakStore.prefs;
        String bestStreakPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_best_streak");
        String bestStreakKey = bestStreakStore.pkg.concat(bestStreakPlayerKey);
        KClass bestStreakType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number bestStreakValue;
        if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            bestStreakValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, bestStreakPrefs, bestStreakKey);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            // The int branch runs; a missing best streak gives 0.
            bestStreakValue = bestStreakPrefs.getInt(bestStreakKey, 0);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            bestStreakValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, bestStreakPrefs, bestStreakKey);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            bestStreakValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, bestStreakPrefs, bestStreakKey);
        } else {
            if (!bestStreakType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = bestStreakPrefs.getString(bestStreakKey, null);
            bestStreakValue = (Integer) (string == null ? defaultCount : string);
        }
        // Plain counters read below (songs, records, kit changes, imports, saves, creates and
        // custom creates) default to 0 when missing.
        int bestStreak = bestStreakValue.intValue();
        String songPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "song_count");
        String songKey = store.pkg.concat(songPlayerKey);
        KClass songType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number songValue;
        if (songType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            songValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, prefs, songKey);
        } else if (songType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            songValue = store.prefs.getInt(songKey, 0);
        } else if (songType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            songValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, prefs, songKey);
        } else if (songType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            songValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, prefs, songKey);
        } else {
            if (!songType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(songKey, null);
            songValue = (Integer) (string == null ? defaultCount : string);
        }
        int songCount = songValue.intValue();
        String recordPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "record_count");
        String recordKey = store.pkg.concat(recordPlayerKey);
        KClass recordType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number recordValue;
        if (recordType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            recordValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, prefs, recordKey);
        } else if (recordType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            recordValue = store.prefs.getInt(recordKey, 0);
        } else if (recordType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            recordValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, prefs, recordKey);
        } else if (recordType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            recordValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, prefs, recordKey);
        } else {
            if (!recordType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(recordKey, null);
            recordValue = (Integer) (string == null ? defaultCount : string);
        }
        int recordCount = recordValue.intValue();
        // Sequencer usage counts distinct stored sequencer ids; there is no separate counter for
        // it.
        int sequencerCount = getStringSet(context, settings.storeFor(context), "unique_sequencer_ids").size();
        // The kit download total is raised to the number of distinct kit ids downloaded, like
        // lessons and loops.
        int kitDownloadCount = getEventCounter(context, store, "kit_download_count").total();
        int uniqueKitDownloads = getStringSet(context, store, "unique_kit_download_ids").size();
        if (kitDownloadCount < uniqueKitDownloads) {
            kitDownloadCount = uniqueKitDownloads;
        }
        String kitChangePlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "kit_change_count");
        String kitChangeKey = store.pkg.concat(kitChangePlayerKey);
        KClass kitChangeType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number kitChangeValue;
        if (kitChangeType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            kitChangeValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, prefs, kitChangeKey);
        } else if (kitChangeType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            kitChangeValue = store.prefs.getInt(kitChangeKey, 0);
        } else if (kitChangeType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            kitChangeValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, prefs, kitChangeKey);
        } else if (kitChangeType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            kitChangeValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, prefs, kitChangeKey);
        } else {
            if (!kitChangeType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(kitChangeKey, null);
            kitChangeValue = (Integer) (string == null ? defaultCount : string);
        }
        int kitChangeCount = kitChangeValue.intValue();
        String kitImportPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "kit_import_count");
        String kitImportKey = store.pkg.concat(kitImportPlayerKey);
        KClass kitImportType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number kitImportValue;
        if (kitImportType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            kitImportValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, prefs, kitImportKey);
        } else if (kitImportType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            kitImportValue = store.prefs.getInt(kitImportKey, 0);
        } else if (kitImportType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            kitImportValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, prefs, kitImportKey);
        } else if (kitImportType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            kitImportValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, prefs, kitImportKey);
        } else {
            if (!kitImportType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(kitImportKey, null);
            kitImportValue = (Integer) (string == null ? defaultCount : string);
        }
        int kitImportCount = kitImportValue.intValue();
        String kitSavePlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "kit_save_count");
        String kitSaveKey = store.pkg.concat(kitSavePlayerKey);
        KClass kitSaveType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number kitSaveValue;
        if (kitSaveType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            kitSaveValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, prefs, kitSaveKey);
        } else if (kitSaveType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            kitSaveValue = store.prefs.getInt(kitSaveKey, 0);
        } else if (kitSaveType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            kitSaveValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, prefs, kitSaveKey);
        } else if (kitSaveType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            kitSaveValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, prefs, kitSaveKey);
        } else {
            if (!kitSaveType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(kitSaveKey, null);
            kitSaveValue = (Integer) (string == null ? defaultCount : string);
        }
        int kitSaveCount = kitSaveValue.intValue();
        String kitCreatePlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "kit_create_count");
        String kitCreateKey = store.pkg.concat(kitCreatePlayerKey);
        KClass kitCreateType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number kitCreateValue;
        if (kitCreateType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            kitCreateValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, prefs, kitCreateKey);
        } else if (kitCreateType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            kitCreateValue = store.prefs.getInt(kitCreateKey, 0);
        } else if (kitCreateType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            kitCreateValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, prefs, kitCreateKey);
        } else if (kitCreateType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            kitCreateValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, prefs, kitCreateKey);
        } else {
            if (!kitCreateType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(kitCreateKey, null);
            kitCreateValue = (Integer) (string == null ? defaultCount : string);
        }
        int kitCreateCount = kitCreateValue.intValue();
        String kitCustomPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "kit_create_custom_count");
        String kitCustomKey = store.pkg.concat(kitCustomPlayerKey);
        KClass kitCustomType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number kitCustomValue;
        if (kitCustomType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            SharedPreferences prefs = store.prefs;
            kitCustomValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) (Object) defaultCount, prefs, kitCustomKey);
        } else if (kitCustomType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            kitCustomValue = store.prefs.getInt(kitCustomKey, 0);
        } else if (kitCustomType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            kitCustomValue = (Integer) (Object) PrefsReader.getFloat((Float) (Object) defaultCount, prefs, kitCustomKey);
        } else if (kitCustomType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            kitCustomValue = (Integer) (Object) PrefsReader.getLong((Long) (Object) defaultCount, prefs, kitCustomKey);
        } else {
            if (!kitCustomType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return null;
            }
            Object string = store.prefs.getString(kitCustomKey, null);
            kitCustomValue = (Integer) (string == null ? defaultCount : string);
        }
        int kitCustomCount = kitCustomValue.intValue();
        // Migration runs before reading GameProgressKeys.preferences so that the unlock set is
        // looked up in its current location.
        GameProgressKeys.ensureMigrated(context);
        Set unlockedIds;
        // GameProgressKeys.lock, not this class's lock, guards the direct-unlock set.
        synchronized (GameProgressKeys.lock) {
            SharedPreferences preferences = GameProgressKeys.preferences(context);
            // Direct unlocks are stored as a string set under "direct_unlock_ids." followed by the
            // current player id.
            String unlockKey = "direct_unlock_ids.".concat(GameProgressKeys.currentPlayerId(context));
            Set storedIds = SetsKt.emptySet();
            // A missing key yields the empty-set default.
            Set<String> stringSet = preferences.getStringSet(unlockKey, storedIds);
            if (stringSet != null) {
                storedIds = stringSet;
            }
            int capacity = CollectionsKt.collectionSizeOrDefault(storedIds, 10);
            ArrayList trimmedIds = new ArrayList<>(capacity);
            for (String id : (Set<String>) storedIds) {
                // Each id is trimmed; for example " ach1 " becomes "ach1".
                trimmedIds.add(StringsKt.trim(id).toString());
            }
            ArrayList nonBlankIds = new ArrayList<>();
            int count = trimmedIds.size();
            int index = 0;
            while (index < count) {
                Object item = trimmedIds.get(index);
                index++;
                // Blank ids are dropped, so an entry of only spaces does not become an
                // achievement.
                if (!StringsKt.isBlank((String) item)) {
                    nonBlankIds.add(item);
                }
            }
            // Converting to a set removes ids that were equal after trimming.
            unlockedIds = CollectionsKt.toSet(nonBlankIds);
        }
        // A mutable copy is made so the computed achievements can be added without touching the
        // stored set.
        Set achievements = CollectionsKt.toMutableSet(unlockedIds);
        Set beginnerIds = ProgressManager.beginnerKitIds;
        // The beginner list is built once per process; later calls reuse the cached set.
        if (beginnerIds == null) {
            try {
                // Lessons come from LessonRepository; any exception while loading or filtering
                // lands in the catch below.
                ArrayList lessons = LessonRepository.holder.getInstance(context).getLessons();
                ArrayList beginnerLessons = new ArrayList<>();
                for (Object lesson : lessons) {
                    // Only lessons whose tags mark them as beginner pass; see isBeginnerKit.
                    if (isBeginnerKit((KitInfo) lesson)) {
                        beginnerLessons.add(lesson);
                    }
                }
                int capacity = CollectionsKt.collectionSizeOrDefault(beginnerLessons, 10);
                ArrayList lessonIds = new ArrayList<>(capacity);
                int lessonCountInList = beginnerLessons.size();
                int index = 0;
                while (index < lessonCountInList) {
                    Object lesson = beginnerLessons.get(index);
                    index++;
                    lessonIds.add(Integer.valueOf(((KitInfo) lesson).getId()));
                }
                ArrayList positiveIds = new ArrayList<>();
                int idCount = lessonIds.size();
                int idIndex = 0;
                while (idIndex < idCount) {
                    Object id = lessonIds.get(idIndex);
                    idIndex++;
                    // Ids of 0 or less are dropped, matching the positive-only rule used by
                    // getIdSet.
                    if (((Number) id).intValue() > 0) {
                        positiveIds.add(id);
                    }
                }
                beginnerIds = CollectionsKt.toSet(positiveIds);
                // The cache is written only on success; the catch branch leaves it null.
                ProgressManager.beginnerKitIds = beginnerIds;
            } catch (Exception e) {
                // On failure the empty set is used for this call only, which means the beginner
                // achievement is not granted.
                beginnerIds = SetsKt.emptySet();
            }
        }
        boolean playedAllBeginners;
        // With no known beginner lessons the achievement is withheld, because containsAll on an
        // empty set would otherwise return true.
        if (beginnerIds.isEmpty()) {
            playedAllBeginners = false;
        } else {
            Set playedLessons = getIdSet(context, store, "unique_lesson_ids_played");
            // Awarded only when every beginner id is among the unique lesson ids played. For
            // example, beginners {1,2} with played {1,2,5} qualify, while played {1,5} does not.
            playedAllBeginners = playedLessons.containsAll(beginnerIds);
            Collection beginnerCollection = beginnerIds instanceof Collection ? (Collection) beginnerIds : (Collection) CollectionsKt.toList(beginnerIds);
            Set playedBeginners = new LinkedHashSet<>();
            for (Object id : playedLessons) {
                if (beginnerCollection.contains(id)) {
                    playedBeginners.add(id);
                }
            }
            playedBeginners.size();
            beginnerIds.size();
        }
        if (playedAllBeginners) {
            // AchievementIds.idFor may return null, in which case no id is added.
            String achievementId = AchievementIds.idFor("achievement_play_all_beginners");
            if (achievementId != null) {
                achievements.add(achievementId);
            }
        }
        // Boxed false kept as the default for the non-boolean branches; the boolean branch below
        // passes a literal false.
        Object defaultFlag = Boolean.FALSE;
        String metronomePlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "metronome_used");
        String metronomeKey = store.pkg.concat(metronomePlayerKey);
        KClass metronomeType = Reflection.getOrCreateKotlinClass(Boolean.class);
        Boolean metronomeUsed;
        if (metronomeType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            // Boolean's KClass matches boolean's, so getBoolean reads the flag; a missing key
            // means false.
            metronomeUsed = store.prefs.getBoolean(metronomeKey, false);
        } else if (metronomeType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            SharedPreferences prefs = store.prefs;
            metronomeUsed = (Boolean) (Object) PrefsReader.getInt((Integer) defaultFlag, prefs, metronomeKey);
        } else if (metronomeType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            SharedPreferences prefs = store.prefs;
            metronomeUsed = (Boolean) (Object) PrefsReader.getFloat((Float) defaultFlag, prefs, metronomeKey);
        } else if (metronomeType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            SharedPreferences prefs = store.prefs;
            metronomeUsed = (Boolean) (Object) PrefsReader.getLong((Long) defaultFlag, prefs, metronomeKey);
        } else {
            if (!metronomeType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Boolean.class), "Unsupported type "));
                return null;
            }
            String string = store.prefs.getString(metronomeKey, null);
            metronomeUsed = (Boolean) (string != null ? string : defaultFlag);
        }
        // The metronome achievement depends only on the flag having been set for this player.
        if (metronomeUsed) {
            String achievementId = AchievementIds.idFor("achievement_play_with_metronome");
            if (achievementId != null) {
                achievements.add(achievementId);
            }
        }
        // The premium achievement follows store.isPremium rather than any per-player key.
        if (store.isPremium()) {
            String achievementId = AchievementIds.idFor("achievement_go_premium");
            if (achievementId != null) {
                achievements.add(achievementId);
            }
        }
        // Every count here is already at least its unique-id lower bound where one applies.
        return new Progress(lessonCount, loopCount, activeDays, bestStreak, songCount, recordCount, sequencerCount,
                kitDownloadCount, kitChangeCount, kitImportCount, kitSaveCount, kitCreateCount, kitCustomCount, achievements);
    }

    /**
     * Counts distinct positive integer ids stored under key for the current player.
     */
    public static int countUniqueIds(Context context, String key) {
        return getIdSet(context, SettingsStore.settings.storeFor(context), key).size();
    }

    /**
     * Parses the current player's ";"-joined id string into a mutable set of positive Integers.
     * For example, "3;abc;0;5;5;" gives {3, 5}: "abc" and the trailing empty piece do not parse, 0
     * is not positive and the repeated 5 collapses.
     */
    public static Set getIdSet(Context context, SettingsStore store, String key) {
        String playerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), key);
        String prefKey = store.pkg.concat(playerKey);
        SharedPreferences prefs = store.prefs;
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isBoolean = type.equals(Reflection.getOrCreateKotlinClass(boolean.class));
        String joinedIds = "";
        if (isBoolean) {
            joinedIds = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            joinedIds = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            joinedIds = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            joinedIds = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, prefKey);
        } else {
            if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return null;
            }
            // A missing key reads as "", which splits into one empty piece and yields an empty
            // set.
            String string = prefs.getString(prefKey, "");
            if (string != null) {
                joinedIds = string;
            }
        }
        String[] delimiters = {";"};
        int index = 0;
        Iterable parts = StringsKt.split(joinedIds, delimiters, false, 0);
        ArrayList ids = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            // toIntOrNull drops pieces that are not plain integers and those outside the int
            // range, instead of throwing.
            Integer id = StringsKt.toIntOrNull(part);
            if (id != null) {
                ids.add(id);
            }
        }
        ArrayList positiveIds = new ArrayList<>();
        int size = ids.size();
        while (index < size) {
            Object id = ids.get(index);
            index++;
            // Only values above 0 are kept, matching the filter used in saveUniqueIds and
            // addUniqueIds.
            if (((Number) id).intValue() > 0) {
                positiveIds.add(id);
            }
        }
        // The set is mutable so addUniqueIds can add to it and then save it.
        return CollectionsKt.toMutableSet(positiveIds);
    }

    /**
     * Parses a ";"-joined value into a mutable set of trimmed, non-blank strings. For example, " a
     * ; ;b;a;" gives {"a", "b"}.
     */
    public static Set getStringSet(Context context, SettingsStore store, String key) {
        String playerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), key);
        String prefKey = store.pkg.concat(playerKey);
        SharedPreferences prefs = store.prefs;
        KClass type = Reflection.getOrCreateKotlinClass(String.class);
        boolean isBoolean = type.equals(Reflection.getOrCreateKotlinClass(boolean.class));
        String joinedValues = "";
        if (isBoolean) {
            joinedValues = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            joinedValues = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            joinedValues = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            joinedValues = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, prefKey);
        } else {
            if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return null;
            }
            // A missing key yields "", which produces an empty set.
            String string = prefs.getString(prefKey, "");
            if (string != null) {
                joinedValues = string;
            }
        }
        String[] delimiters = {";"};
        int index = 0;
        Iterable parts = StringsKt.split(joinedValues, delimiters, false, 0);
        ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            // Trimming happens before the blank check, so a piece of only spaces is dropped.
            trimmed.add(StringsKt.trim(part).toString());
        }
        ArrayList nonBlank = new ArrayList<>();
        int size = trimmed.size();
        while (index < size) {
            Object value = trimmed.get(index);
            index++;
            if (!StringsKt.isBlank((String) value)) {
                nonBlank.add(value);
            }
        }
        // Duplicates that became equal after trimming collapse here.
        return CollectionsKt.toMutableSet(nonBlank);
    }

    /**
     * Adds one to the current player's int stored under key and returns the new value. For
     * example, a stored 4 becomes 5; a missing key counts from 0, so the first call returns 1.
     */
    public static int incrementCounter(Context activity, String key) {
        int next;
        // The lock makes the read and the write one step, so two concurrent calls produce two
        // increments rather than one.
        synchronized (lock) {
            SettingsStore store = SettingsStore.settings.storeFor(activity);
            Object defaultCount = 0;
            String playerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(activity), key);
            String prefKey = store.pkg.concat(playerKey);
            KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number;
            if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                number = (Integer) (Object) Boolean.valueOf(store.prefs.getBoolean(prefKey, ((Boolean) defaultCount).booleanValue()));
            } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                // The int branch runs, because Integer's KClass equals int's.
                number = store.prefs.getInt(prefKey, 0);
            } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(store.prefs.getFloat(prefKey, ((Float) defaultCount).floatValue()));
            } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(store.prefs.getLong(prefKey, ((Long) defaultCount).longValue()));
            } else {
                if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                    throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(Integer.class));
                }
                String string = store.prefs.getString(prefKey, null);
                number = (Integer) (string != null ? string : defaultCount);
            }
            // The sum has no overflow check; Java int addition wraps at Integer.MAX_VALUE.
            next = number.intValue() + 1;
            // Only the plain int is written; no "event_counter." JSON copy is updated here.
            savePref(store, activity, key, next);
        }
        return next;
    }

    /**
     * Adds amount to the EventCounter for key, tagged with this device's id, then saves both the
     * JSON and the plain total. The lock covers the load, the increment and the save, so
     * concurrent events are not lost.
     */
    public static void recordEvent(Context context, int amount, String key) {
        synchronized (lock) {
            SettingsStore store = SettingsStore.settings.storeFor(context);
            // getOrCreateDeviceId may save a new id during this call the first time it runs.
            EventCounter counter = getEventCounter(context, store, key).increment(amount, getOrCreateDeviceId(store));
            // Saving writes two keys, and getEventCounter prefers the JSON one on the next read.
            saveEventCounter(context, store, key, counter);
            counter.total();
        }
    }

    /**
     * Returns true when any "#"-separated tag of the lesson, trimmed and lower-cased with
     * Locale.ROOT, is "beginner" or "begginer". For example, "#Beginner #drums" splits into "",
     * "Beginner " and "drums", and "beginner" matches.
     */
    public static boolean isBeginnerKit(KitInfo lesson) {
        // Splitting on "#" leaves an empty first piece when the tags start with "#"; that piece
        // simply does not match.
        Iterable tags = StringsKt.split(lesson.getTags(), new String[]{"#"}, false, 0);
        ArrayList normalizedTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (String tag : (Iterable<String>) tags) {
            String trimmed = StringsKt.trim(tag).toString();
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the lower-casing independent of the device language.
            String lowerCase = trimmed.toLowerCase(locale);
            normalizedTags.add(lowerCase);
        }
        if (!normalizedTags.isEmpty()) {
            int size = normalizedTags.size();
            int index = 0;
            while (index < size) {
                Object item = normalizedTags.get(index);
                index++;
                String tag = (String) item;
                // Both spellings are accepted as they appear in the tag data.
                if (Intrinsics.areEqual(tag, "beginner") || Intrinsics.areEqual(tag, "begginer")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first argument that DayKeyCodec.validator accepts, or "" when none does.
     * recordActiveDay uses it to pick a usable last active day, preferring the stored one over the
     * first listed date.
     */
    public static String firstValidDate(String... dates) {
        ArrayList validDates = new ArrayList<>();
        for (String date : dates) {
            // Arguments are tested in order, so an earlier valid date wins over a later one.
            if (DayKeyCodec.validator.matches(date)) {
                validDates.add(date);
            }
        }
        String first = (String) CollectionsKt.firstOrNull(validDates);
        // An empty result is "" rather than null, so callers can compare and save it directly.
        return first == null ? "" : first;
    }

    /**
     * Raises the counter's baseline to amount via EventCounter.raiseBaseline, saves it and returns
     * the new total. The lock spans the read and the save.
     */
    public static int addEventCount(Context context, SettingsStore store, String key, int amount) {
        int total;
        synchronized (lock) {
            // How raiseBaseline combines amount with the stored counter is up to EventCounter;
            // this method only persists and reports the result.
            EventCounter counter = getEventCounter(context, store, key).raiseBaseline(amount);
            saveEventCounter(context, store, key, counter);
            total = counter.total();
        }
        return total;
    }

    /**
     * Aligns a plain counter with an externally reported amount, using baselineKey to remember the
     * last amount seen. When the local count is below amount, local gains made since the old
     * baseline are added on top of amount. Otherwise only the baseline moves up. The return value
     * is the count after any update.
     */
    public static int syncCounterWithBaseline(Context context, SettingsStore store, String key, String baselineKey, int amount) {
        Object defaultCount = 0;
        String playerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), key);
        String packageName = store.pkg;
        String prefKey = packageName.concat(playerKey);
        SharedPreferences prefs = store.prefs;
        KClass type = Reflection.getOrCreateKotlinClass(Integer.class);
        Number number;
        if (type.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            number = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultCount, prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            number = prefs.getInt(prefKey, 0);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            number = (Integer) (Object) PrefsReader.getFloat((Float) defaultCount, prefs, prefKey);
        } else if (type.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            number = (Integer) (Object) PrefsReader.getLong((Long) defaultCount, prefs, prefKey);
        } else {
            if (!type.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return 0;
            }
            Object string = prefs.getString(prefKey, null);
            number = (Integer) (string == null ? defaultCount : string);
        }
        // A missing counter reads as 0.
        int current = number.intValue();
        String baselinePrefKey = packageName.concat(GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), baselineKey));
        KClass baselineType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number baselineNumber;
        if (baselineType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            baselineNumber = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultCount, prefs, baselinePrefKey);
        } else if (baselineType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            baselineNumber = prefs.getInt(baselinePrefKey, 0);
        } else if (baselineType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            baselineNumber = (Integer) (Object) PrefsReader.getFloat((Float) defaultCount, prefs, baselinePrefKey);
        } else if (baselineType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            baselineNumber = (Integer) (Object) PrefsReader.getLong((Long) defaultCount, prefs, baselinePrefKey);
        } else {
            if (!baselineType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return 0;
            }
            String string = prefs.getString(baselinePrefKey, null);
            baselineNumber = (Integer) (string != null ? string : defaultCount);
        }
        // A missing baseline reads as 0, so on the first sync all local progress counts as drift.
        int baseline = baselineNumber.intValue();
        // Negative amounts are treated as 0, which means nothing is saved.
        if (amount < 0) {
            amount = 0;
        }
        // An amount of 0 changes nothing and returns the current count.
        if (amount > 0) {
            // Example: current 5, baseline 3, amount 10. The drift is 2, the updated count is 12,
            // and the method stores 12 and baseline 10, then returns 12.
            if (current < amount) {
                // Keep what was counted locally beyond the old baseline on top of the new amount.
                int drift = current - baseline;
                // A current count below the baseline gives a negative drift, which is floored at
                // 0; the result is then just amount.
                int updated = (drift >= 0 ? drift : 0) + amount;
                if (updated >= current) {
                    current = updated;
                }
                // Both the count and the baseline are written before returning.
                savePref(store, context, key, current);
                savePref(store, context, baselineKey, amount);
                return current;
            }
            // With the count already at least amount, only the baseline rises. For example,
            // current 12, baseline 10, amount 11 stores baseline 11 and returns 12.
            if (amount > baseline) {
                savePref(store, context, baselineKey, amount);
            }
        }
        // A repeated amount at or below the baseline leaves both keys untouched.
        return current;
    }

    /**
     * Adds the positive ids in ids to the stored set under key and returns the set's size
     * afterwards. It saves only when something new was added. For example, stored {3} with ids [3,
     * 0, 7] becomes {3, 7}, is saved as "3;7;", and 2 is returned.
     */
    public static int addUniqueIds(Context context, SettingsStore store, String key, List ids) {
        int size;
        synchronized (lock) {
            // The set is read inside the lock, so concurrent additions to the same key merge
            // instead of overwriting.
            Set idSet = getIdSet(context, store, key);
            ArrayList positiveIds = new ArrayList<>();
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
                Object id = iterator.next();
                // Elements are cast to Number, so ids must hold numeric values; 0 and negatives
                // are skipped.
                if (((Number) id).intValue() > 0) {
                    positiveIds.add(id);
                }
            }
            // addAll returns false when every id was already present, and the write is skipped in
            // that case.
            if (idSet.addAll(positiveIds)) {
                saveUniqueIds(context, store, key, idSet);
                idSet.size();
            }
            // The count is returned whether or not anything was saved.
            size = idSet.size();
        }
        return size;
    }

    /**
     * Adds the trimmed, non-blank strings from ids to the stored string set under key and saves
     * the set only when it grew. A value of exactly "0" after trimming is also rejected.
     */
    public static void addUniqueStrings(Context context, SettingsStore store, String key, List ids) {
        synchronized (lock) {
            Set stringSet = getStringSet(context, store, key);
            ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
                // Elements are cast to String; trimming comes before the blank and "0" checks, so
                // " 0 " is rejected too.
                trimmed.add(StringsKt.trim((String) iterator.next()).toString());
            }
            ArrayList accepted = new ArrayList<>();
            int size = trimmed.size();
            int index = 0;
            while (index < size) {
                Object item = trimmed.get(index);
                index++;
                String value = (String) item;
                // Example: [" k1 ", "", "0", "k2"] contributes "k1" and "k2".
                if (!StringsKt.isBlank(value) && !value.equals("0")) {
                    accepted.add(item);
                }
            }
            // No write happens when all accepted strings were already stored.
            if (stringSet.addAll(accepted)) {
                saveUniqueStrings(context, store, key, stringSet);
                stringSet.size();
            }
            stringSet.size();
        }
    }

    /**
     * Reads the current player's streak values and last completion and start dates, then hands
     * them to DailyLessonManager.saveProgress. Missing values are passed as 0 or "". Nothing is
     * changed here.
     */
    public static void updateDailyStreak(Context context) {
        SettingsStore store = SettingsStore.settings.storeFor(context);
        SharedPreferences prefs = store.prefs;
        Object defaultCount = 0;
        String currentStreakPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_current_streak");
        String packageName = store.pkg;
        String currentStreakKey = packageName.concat(currentStreakPlayerKey);
        KClass currentStreakType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number currentStreakValue;
        if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            currentStreakValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultCount, prefs, currentStreakKey);
        } else if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            currentStreakValue = prefs.getInt(currentStreakKey, 0);
        } else if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            currentStreakValue = (Integer) (Object) PrefsReader.getFloat((Float) defaultCount, prefs, currentStreakKey);
        } else if (currentStreakType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            currentStreakValue = (Integer) (Object) PrefsReader.getLong((Long) defaultCount, prefs, currentStreakKey);
        } else {
            if (!currentStreakType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return;
            }
            Object string = prefs.getString(currentStreakKey, null);
            currentStreakValue = (Integer) (string == null ? defaultCount : string);
        }
        // A missing current streak is passed as 0.
        int currentStreak = currentStreakValue.intValue();
        String bestStreakKey = packageName.concat(GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_best_streak"));
        KClass bestStreakType = Reflection.getOrCreateKotlinClass(Integer.class);
        Number bestStreakValue;
        if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            bestStreakValue = (Integer) (Object) PrefsReader.getBoolean((Boolean) defaultCount, prefs, bestStreakKey);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            bestStreakValue = prefs.getInt(bestStreakKey, 0);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            bestStreakValue = (Integer) (Object) PrefsReader.getFloat((Float) defaultCount, prefs, bestStreakKey);
        } else if (bestStreakType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            bestStreakValue = (Integer) (Object) PrefsReader.getLong((Long) defaultCount, prefs, bestStreakKey);
        } else {
            if (!bestStreakType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(Integer.class), "Unsupported type "));
                return;
            }
            String string = prefs.getString(bestStreakKey, null);
            bestStreakValue = (Integer) (string != null ? string : defaultCount);
        }
        // A missing best streak is passed as 0.
        int bestStreak = bestStreakValue.intValue();
        String lastCompletionKey = packageName.concat(GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_last_completion_date"));
        KClass lastCompletionType = Reflection.getOrCreateKotlinClass(String.class);
        boolean isBoolean = lastCompletionType.equals(Reflection.getOrCreateKotlinClass(boolean.class));
        String streakStartDate = "";
        String lastCompletionDate;
        if (isBoolean) {
            lastCompletionDate = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, lastCompletionKey);
        } else if (lastCompletionType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            lastCompletionDate = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, lastCompletionKey);
        } else if (lastCompletionType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            lastCompletionDate = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, lastCompletionKey);
        } else if (lastCompletionType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            lastCompletionDate = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, lastCompletionKey);
        } else {
            if (!lastCompletionType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return;
            }
            // A null result from getString is replaced by "" so that saveProgress never receives
            // null.
            lastCompletionDate = prefs.getString(lastCompletionKey, "");
            if (lastCompletionDate == null) {
                lastCompletionDate = "";
            }
        }
        String streakStartKey = packageName.concat(GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "daily_lesson_streak_start_date"));
        KClass streakStartType = Reflection.getOrCreateKotlinClass(String.class);
        if (streakStartType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
            streakStartDate = (String) (Object) PrefsReader.getBoolean((Boolean) (Object) "", prefs, streakStartKey);
        } else if (streakStartType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
            streakStartDate = (String) (Object) PrefsReader.getInt((Integer) (Object) "", prefs, streakStartKey);
        } else if (streakStartType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
            streakStartDate = (String) (Object) PrefsReader.getFloat((Float) (Object) "", prefs, streakStartKey);
        } else if (streakStartType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
            streakStartDate = (String) (Object) PrefsReader.getLong((Long) (Object) "", prefs, streakStartKey);
        } else {
            if (!streakStartType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                ErrorHelper.fail(PrefsReader.typeMessage(Reflection.getOrCreateKotlinClass(String.class), "Unsupported type "));
                return;
            }
            String string = prefs.getString(streakStartKey, "");
            if (string != null) {
                streakStartDate = string;
            }
        }
        // The values go to DailyLessonManager exactly as read, with no normalization of the dates.
        DailyLessonManager.saveProgress(context, lastCompletionDate, currentStreak, bestStreak, streakStartDate);
    }

    /**
     * Central write helper: scopes key to the current player and lets SettingsStore.putValue store
     * value. The store.pkg prefix that the reads add is not added here.
     */
    public static void savePref(SettingsStore store, Context context, String key, Object value) {
        store.putValue(GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), key), value);
    }

    /**
     * Records today as an active day for the current player, under the lock. The last active day
     * is merged into the listed dates first. If today is new and not earlier than the last active
     * day, today is added, the count goes up by one and all three values are saved. Otherwise the
     * stored values are brought into agreement without counting today again.
     */
    public static void recordActiveDay(Context context) {
        synchronized (ProgressManager.lock) {
            SettingsStore store = SettingsStore.settings.storeFor(context);
            // Today's key is DateProvider.now() as a string; the comparisons below are string
            // comparisons against stored days.
            String today = DateProvider.now().toString();
            String lastActiveDay = "";
            String lastActivePlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "last_active_day");
            String lastActiveKey = store.pkg.concat(lastActivePlayerKey);
            KClass lastActiveType = Reflection.getOrCreateKotlinClass(String.class);
            if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                lastActiveDay = (String) (Object) Boolean.valueOf(store.prefs.getBoolean(lastActiveKey, ((Boolean) (Object) "").booleanValue()));
            } else if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                lastActiveDay = (String) (Object) Integer.valueOf(store.prefs.getInt(lastActiveKey, ((Integer) (Object) "").intValue()));
            } else if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                lastActiveDay = (String) (Object) Float.valueOf(store.prefs.getFloat(lastActiveKey, ((Float) (Object) "").floatValue()));
            } else if (lastActiveType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                lastActiveDay = (String) (Object) Long.valueOf(store.prefs.getLong(lastActiveKey, ((Long) (Object) "").longValue()));
            } else {
                if (!lastActiveType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                    throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(String.class));
                }
                String string = store.prefs.getString(lastActiveKey, "");
                if (string != null) {
                    lastActiveDay = string;
                }
            }
            // Normalizing the stored day lets it be compared with today and added to the date set.
            String normalizedDay = DayKeyCodec.normalizeDay(lastActiveDay);
            // The mutable set from getActiveDayDates receives the last active day and possibly
            // today before being saved.
            Set activeDayDates = getActiveDayDates(context, store);
            if (!StringsKt.isBlank(normalizedDay)) {
                activeDayDates.add(normalizedDay);
            }
            Object defaultCount = 0;
            String activeDaysPlayerKey = GameProgressKeys.playerKey(GameProgressKeys.currentPlayerId(context), "active_days");
            String activeDaysKey = store.pkg.concat(activeDaysPlayerKey);
            KClass activeDaysType = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number;
            if (activeDaysType.equals(Reflection.getOrCreateKotlinClass(boolean.class))) {
                number = (Integer) (Object) Boolean.valueOf(store.prefs.getBoolean(activeDaysKey, ((Boolean) defaultCount).booleanValue()));
            } else if (activeDaysType.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                number = store.prefs.getInt(activeDaysKey, 0);
            } else if (activeDaysType.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(store.prefs.getFloat(activeDaysKey, ((Float) defaultCount).floatValue()));
            } else if (activeDaysType.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(store.prefs.getLong(activeDaysKey, ((Long) defaultCount).longValue()));
            } else {
                if (!activeDaysType.equals(Reflection.getOrCreateKotlinClass(String.class))) {
                    throw new IllegalArgumentException("Unsupported type " + Reflection.getOrCreateKotlinClass(Integer.class));
                }
                String string = store.prefs.getString(activeDaysKey, null);
                number = (Integer) (string != null ? string : defaultCount);
            }
            // A missing active_days key gives 0.
            int storedDays = number.intValue();
            int activeDays = activeDayDates.size();
            // The starting count is the larger of the stored count and the listed days, as in
            // getActiveDays.
            if (storedDays >= activeDays) {
                activeDays = storedDays;
            }
            // Today counts as new only when it is neither in the date set nor equal to the last
            // active day.
            if (!activeDayDates.contains(today) && !normalizedDay.equals(today)) {
                // A new day is recorded only if there is no last day or today compares at or after
                // it as a string; an earlier today saves nothing. Example: stored count 2, dates
                // {d1, d2}, last d2, today d3 later than d2; the count becomes 3 and d3 is added.
                if (StringsKt.isBlank(normalizedDay) || today.compareTo(normalizedDay) >= 0) {
                    activeDayDates.add(today);
                    activeDays++;
                    savePref(store, context, "active_days", activeDays);
                    savePref(store, context, "last_active_day", today);
                    saveActiveDayDates(context, store, activeDayDates);
                }
            } else {
                // Repair path: today was already seen, so the count is not raised, but the stored
                // values are made consistent.
                String firstDate = (String) CollectionsKt.firstOrNull(activeDayDates);
                // The stored last day is kept when valid; otherwise the first date in the set, if
                // valid, replaces it, and if neither is valid "" is saved.
                String validDay = firstValidDate(normalizedDay, firstDate == null ? "" : firstDate);
                // The count is rewritten only when the listed dates outnumbered the stored count.
                if (activeDays != storedDays) {
                    savePref(store, context, "active_days", activeDays);
                }
                // The last active day is rewritten only when the chosen day differs from the
                // normalized stored one.
                if (!validDay.equals(normalizedDay)) {
                    savePref(store, context, "last_active_day", validDay);
                }
                // The date set is rewritten on this path too, so a merged last active day gets
                // stored in the list.
                saveActiveDayDates(context, store, activeDayDates);
            }
        }
    }

    /**
     * Writes the day set as a ";"-joined string with a trailing ";", after passing it through
     * DayKeyCodec.mapDays. For example, two days become "d1;d2;", and an empty set becomes "".
     * getActiveDayDates reads this format back.
     */
    public static void saveActiveDayDates(Context context, SettingsStore store, Set dates) {
        List days = DayKeyCodec.mapDays(dates);
        // The trailing ";" is added only for a non-empty list, so an empty list is saved as "",
        // not ";". The limit of -1 means no truncation.
        savePref(store, context, "active_day_dates", CollectionsKt.joinToString(days, ";", "", days.isEmpty() ? "" : ";", -1, "...", null));
    }

    /**
     * Saves a counter in both forms it is read in: the Gson JSON under "event_counter." plus key,
     * and the plain total under key.
     */
    public static void saveEventCounter(Context context, SettingsStore store, String key, EventCounter counter) {
        // The JSON is what getEventCounter tries first on the next read.
        savePref(store, context, "event_counter.".concat(key), jsonCodec.toJson(counter));
        // The plain total keeps older readers and the fallback path in agreement with the JSON
        // copy.
        savePref(store, context, key, counter.total());
    }

    /**
     * Stores the positive ids of ids sorted ascending as a ";"-joined string with a trailing ";".
     * For example, {7, 3, 0} is saved as "3;7;", and an empty or all-non-positive set is saved as
     * "".
     */
    public static void saveUniqueIds(Context context, SettingsStore store, String key, Set ids) {
        ArrayList positiveIds = new ArrayList<>();
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Object id = iterator.next();
            if (((Number) id).intValue() > 0) {
                positiveIds.add(id);
            }
        }
        // The numbers are deduplicated and sorted numerically, so the saved order is independent
        // of the set's iteration order.
        List sortedIds = CollectionsKt.sorted(CollectionsKt.toList(CollectionsKt.toMutableSet(positiveIds)));
        // This is the format getIdSet splits back on ";".
        savePref(store, context, key, CollectionsKt.joinToString(sortedIds, ";", "", sortedIds.isEmpty() ? "" : ";", -1, "...", null));
    }

    /**
     * Stores the trimmed, non-blank values sorted as strings and joined with ";", with a trailing
     * ";" when non-empty. For example, {" b", "a", " "} is saved as "a;b;".
     */
    public static void saveUniqueStrings(Context context, SettingsStore store, String key, Set values) {
        ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            trimmed.add(StringsKt.trim((String) iterator.next()).toString());
        }
        ArrayList nonBlank = new ArrayList<>();
        int size = trimmed.size();
        int index = 0;
        while (index < size) {
            Object value = trimmed.get(index);
            index++;
            if (!StringsKt.isBlank((String) value)) {
                nonBlank.add(value);
            }
        }
        // Trimming can make two values equal; the set removes the duplicate before sorting.
        List sortedValues = CollectionsKt.sorted(CollectionsKt.toList(CollectionsKt.toMutableSet(nonBlank)));
        savePref(store, context, key, CollectionsKt.joinToString(sortedValues, ";", "", sortedValues.isEmpty() ? "" : ";", -1, "...", null));
    }
}
