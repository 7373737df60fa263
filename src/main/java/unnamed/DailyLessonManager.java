/*
 * Tracks a weekly daily-lesson streak in static fields mirrored to SharedPreferences, and chooses
 * the next lesson to play. The week lives in completedDays, one Boolean per DayOfWeek.
 * isTodayCompleted and currentState read that map, checkWeekReset clears it once a week has passed
 * since streakStartDate, and persist writes every field back to storage. persist needs prefs
 * assigned beforehand, so checkWeekReset needs it too. saveProgress normalises an incoming streak
 * record, stores it, and refreshes the static fields only when prefs is already set, while
 * pickLesson works apart from this state, ranking available kits by play history and name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class DailyLessonManager {
    public static boolean isEnabled;
    public static String lastCompletionDate;
    public static int currentStreak;
    public static int bestSequence;
    public static String streakStartDate;
    /**
     * Keyed by DayOfWeek with Boolean values; an absent day counts as not completed in both
     * isTodayCompleted and persist.
     */
    public static final LinkedHashMap completedDays = new LinkedHashMap();
    public static SharedPreferences prefs;
    public static boolean initialized;
    /**
     * Regex.matches tests the whole string, so only exactly four, two and two digits joined by
     * hyphens pass, the form LocalDate.toString produces; it checks shape, not whether the date
     * exists.
     */
    public static final Regex DATE_PATTERN = new Regex("\\d{4}-\\d{2}-\\d{2}");

    /**
     * Clears the week when today has the same weekday as streakStartDate but a different date,
     * e.g. a streak started on a Tuesday is reset on any later Tuesday this runs. With no start
     * date, today is used, so nothing is reset; persist runs in every case.
     */
    public static void checkWeekReset() {
        DateProvider dateProvider = DateProvider.INSTANCE;
        LocalDate today = DateProvider.today();
        String start = streakStartDate;
        if (start == null) {
            start = DateProvider.today().toString();
            start.getClass();
        }
        // LocalDate.parse throws DateTimeParseException if the stored start date is not a valid
        // ISO date.
        LocalDate startDate = LocalDate.parse(start);
        if (today.getDayOfWeek() == startDate.getDayOfWeek() && !today.equals(startDate)) {
            Log.d("DailyLessonManager", "Semana concluida reinicia os 7 dias !");
            Iterator<Object> it = WeekDays.DAYS.iterator();
            while (it.hasNext()) {
                DayOfWeek dayOfWeek = (DayOfWeek) it.next();
                completedDays.put(dayOfWeek, Boolean.FALSE);
            }
        }
        persist();
    }

    /**
     * Returns the first unplayed available kit, placing kits whose lowercased name does not start
     * with beginner ahead of those that do, each group keeping the comparator's order. When every
     * available kit was already played, a random available kit is returned instead; with no
     * available kits at all, first throws NoSuchElementException.
     */
    public static KitInfo pickLesson(Context context) {
        context.getClass();
        KitRepository repository = KitRepository.instance.get(context);
        ArrayList kits = repository.getKits();
        ArrayList available = new ArrayList();
        for (Object obj : kits) {
            Object kit = obj;
            KitInfo kitInfo = (KitInfo) kit;
            if (repository.isAvailable(context, kitInfo)) {
                available.add(obj);
            }
        }
        String[] playedIds = SettingsStore.byteKey.getInstance(context).getLessonsPlayed();
        SwitchComparator switchComparator = new SwitchComparator(new Function1[]{
                new ByteFunction((byte) 6),
                new ByteFunction((byte) 7)}, (byte) 0);
        Iterable sorted = CollectionsKt.sortedWith(available, switchComparator);

        ArrayList unplayedKits = new ArrayList();
        for (Object kit : sorted) {
            KitInfo kitInfo2 = (KitInfo) kit;
            String idString = String.valueOf(kitInfo2.getId());
            // Played ids are kept as strings, so the numeric id is converted before the lookup.
            if (!ArraysKt.contains(playedIds, idString)) {
                unplayedKits.add(kit);
            }
        }
        List listNewKits = unplayedKits;
        ArrayList beginnerKits = new ArrayList();
        int size = unplayedKits.size();
        for (int i = 0; i < size; i++) {
            Object kit = unplayedKits.get(i);
            KitInfo kitInfo3 = (KitInfo) kit;
            String name = kitInfo3.getName().toLowerCase(Locale.ROOT);
            name.getClass();
            if (StringsKt.startsWith(name, "beginner", false)) {
                beginnerKits.add(kit);
            }
        }
        ArrayList otherKits = new ArrayList();
        int size2 = listNewKits.size();
        for (int i2 = 0; i2 < size2; i2++) {
            Object kit = listNewKits.get(i2);
            KitInfo kitInfo4 = (KitInfo) kit;
            String name2 = kitInfo4.getName().toLowerCase(Locale.ROOT);
            name2.getClass();
            if (!StringsKt.startsWith(name2, "beginner", false)) {
                otherKits.add(kit);
            }
        }
        List ordered = CollectionsKt.plus(otherKits, beginnerKits);
        if (listNewKits.isEmpty()) {
            ordered = CollectionsKt.toMutableList(available);
            Collections.shuffle(ordered);
        }
        return (KitInfo) CollectionsKt.first(ordered);
    }

    public static boolean isTodayCompleted() {
        DateProvider dateProvider = DateProvider.INSTANCE;
        DayOfWeek dayOfWeek = DateProvider.today().getDayOfWeek();
        Boolean bool = (Boolean) completedDays.get(dayOfWeek);
        return bool != null ? bool.booleanValue() : false;
    }

    /**
     * Normalises a streak record before writing it: a blank or malformed lastDate becomes empty,
     * and the streak drops to zero unless that date is today or yesterday. For example, lastDate
     * yesterday, streak 5, best 3 stores streak 5 and best 5, while lastDate three days back
     * stores streak 0, best 3 and no start date.
     */
    public static void saveProgress(Context context, String lastDate, int streak, int best, String startDate) {
        context.getClass();
        lastDate.getClass();
        startDate.getClass();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            // Falls back to the same preferences file when prefs is not yet set; mode 0 is
            // Context.MODE_PRIVATE.
            sharedPreferences = context.getSharedPreferences("DailyLessonPrefs", 0);
            sharedPreferences.getClass();
        }
        Regex patternSplitter = DATE_PATTERN;
        String date = StringsKt.trim(lastDate).toString();
        if (!patternSplitter.matches(date)) {
            date = null;
        }
        if (date == null) {
            date = "";
        }

        DateProvider dateProvider = DateProvider.INSTANCE;
        LocalDate now = DateProvider.today();
        if ((!date.equals(now.toString()) && !date.equals(now.minusDays(1L).toString())) || streak < 0) {
            streak = 0;
        }
        if (best < streak) {
            best = streak;
        }
        // Keeps best non-negative when the caller passes a negative best together with a zero
        // streak.
        if (best < 0) {
            best = 0;
        }
        if (streak <= 0) {
            startDate = "";
        } else {
            String start = StringsKt.trim(startDate).toString();
            if (!patternSplitter.matches(start)) {
                start = null;
            }
            if (start == null) {
                start = "";
            }
            startDate = start;
        }
        DateProvider dateProvider2 = DateProvider.INSTANCE;
        LocalDate today = DateProvider.today();
        // Only today's weekday can be marked completed, and only when lastDate is today; every
        // other day is written false, so the stored week is overwritten.
        boolean completedToday = date.equals(today.toString());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        // Passing null to putString removes the key, so an empty date leaves no stored value.
        editor.putString("lastCompletionDate", TextUtils.isEmpty(date) ? null : date);
        editor.putInt("currentStreak", streak);
        editor.putInt("bestSequence", best);
        editor.putString("streakStartDate", TextUtils.isEmpty(startDate) ? null : startDate);
        Iterator<Object> it = WeekDays.DAYS.iterator();
        while (it.hasNext()) {
            DayOfWeek dayOfWeek = (DayOfWeek) it.next();
            String key = "completedDay_".concat(dayOfWeek.name());
            boolean value;
            if (completedToday && dayOfWeek == today.getDayOfWeek()) value = true;
            else value = false;
            editor.putBoolean(key, value);
        }
        editor.apply();
        // The static fields are updated only when prefs is already set; otherwise only storage
        // changes and the fields keep their previous values.
        if (prefs != null) {
            lastCompletionDate = TextUtils.isEmpty(date) ? null : date;
            currentStreak = streak;
            bestSequence = best;

            streakStartDate = TextUtils.isEmpty(startDate) ? null : startDate;
            Iterator<Object> it2 = WeekDays.DAYS.iterator();
            while (it2.hasNext()) {
                DayOfWeek dayOfWeek2 = (DayOfWeek) it2.next();
                Boolean bool = completedToday && dayOfWeek2 == today.getDayOfWeek();
                completedDays.put(dayOfWeek2, bool);
            }
        }
    }

    /**
     * Writes every static field to prefs and throws UninitializedPropertyAccessException if prefs
     * was never assigned.
     */
    public static void persist() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastCompletionDate", lastCompletionDate);
        Iterator<Object> it = WeekDays.DAYS.iterator();
        while (it.hasNext()) {
            DayOfWeek dayOfWeek = (DayOfWeek) it.next();

            // Null or missing map entries are written as false.
            editor.putBoolean("completedDay_".concat(dayOfWeek.name()), Intrinsics.areEqual(completedDays.get(dayOfWeek), Boolean.TRUE));
        }
        editor.putInt("currentStreak", currentStreak);
        editor.putInt("bestSequence", bestSequence);
        editor.putString("streakStartDate", streakStartDate);
        editor.apply();
    }

    /**
     * Today's place in the week's challenge: NewDay while today's lesson is still to play, Done
     * once it was played.
     */
    public enum WeekdayState {
        NewDay,
        Done
    }

    /** The state the lesson list last reported for today (StatCollector.loadWeekdayState). */
    public static WeekdayState lastEmojiState;

    /**
     * The last reported state; before any report, the one the loaded week gives.
     */
    public static WeekdayState currentState() {
        if (lastEmojiState != null) {
            return lastEmojiState;
        }
        return isTodayCompleted() ? WeekdayState.Done : WeekdayState.NewDay;
    }

}
