package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressManagerTest {

    private Application app;

    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        SettingsStore.instance = null;
        GameProgressKeys.loaded = false;
        ProgressManager.beginnerKitIds = null;
        LessonRepository.repository = null;
    }

    @Test
    public void eachFinishedRecordingCountsInTheStats() {
        // The recording task counts every recording it stops.
        assertEquals(1, ProgressManager.incrementCounter(app, "record_count"));
        assertEquals(2, ProgressManager.incrementCounter(app, "record_count"));
        assertEquals(2, ProgressManager.getStats(app).recordCount);
    }

    @Test
    public void aDayCountsOnceAndADayBeforeTheLastActiveOneNotAtAll() {
        ProgressManager.recordActiveDay(app);
        ProgressManager.recordActiveDay(app);
        assertEquals(1, ProgressManager.getStats(app).activeDayCount);
        assertEquals(LocalDate.now().toString(), ProgressManager.loadDailyState(app).getLastActiveDay());

        // A clock set back behind the last active day adds no day.
        GameProgressKeys.preferences(app).edit().putString("active_player_id", "player-2").commit();
        GameProgressKeys.loaded = false;
        SettingsStore store = SettingsStore.getInstance(app);
        ProgressManager.savePref(store, app, "last_active_day", LocalDate.now().plusDays(1).toString());
        ProgressManager.recordActiveDay(app);
        assertEquals(0, ProgressManager.getActiveDays(app));
    }

    @Test
    public void aPlayersProgressIsApartFromTheGuestsUntilItIsCopied() {
        ProgressManager.incrementCounter(app, "record_count");

        // A player signed in before the app restarted: the session reads the player back.
        GameProgressKeys.preferences(app).edit().putString("active_player_id", "player-1").commit();
        GameProgressKeys.loaded = false;
        assertEquals("player-1", ProgressManager.loadDailyState(app).getPlayerId());
        assertEquals(0, ProgressManager.getStats(app).recordCount);

        // The first player to sign in takes over the guest's progress.
        ProgressManager.copyProgress(app, "guest", "player-1");
        assertEquals(1, ProgressManager.getStats(app).recordCount);
    }

    @Test
    public void playingEveryBeginnerLessonUnlocksItsAchievement() throws Exception {
        writeLesson(3, "Beginner#Congas");
        writeLesson(4, " begginer ");
        writeLesson(9, "Advanced");
        String achievement = AchievementIds.idFor("achievement_play_all_beginners");
        SettingsStore store = SettingsStore.getInstance(app);

        ProgressManager.addUniqueIds(app, store, "unique_lesson_ids_played", Arrays.asList(3, 9));
        assertTrue(!ProgressManager.getStats(app).directUnlockIds.contains(achievement));
        ProgressManager.addUniqueIds(app, store, "unique_lesson_ids_played", Arrays.asList(4));
        assertTrue(ProgressManager.getStats(app).directUnlockIds.contains(achievement));
    }

    private void writeLesson(int id, String tags) throws Exception {
        File folder = new File(app.getApplicationInfo().dataDir, "downloaded_lessons/" + id);
        folder.mkdirs();
        Files.writeString(new File(folder, id + ".json").toPath(), "{\"id\":" + id + ",\"tags\":\"" + tags + "\"}");
    }
}
