package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyLessonManagerTest {

    @Test
    public void theDailyLessonIsAnUnplayedOpenLessonAndTheBeginnerOnesComeLast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.instance = null;
        LessonRepository.repository = null;
        KitRepository.repository = null;
        writeLesson(app, 1, "Beginner steps", false);
        // A pro lesson stays locked for a player without premium.
        writeLesson(app, 2, "Pro rumba", true);
        writeLesson(app, 3, "Salsa", false);
        writeLesson(app, 4, "Bolero", false);
        SettingsStore store = SettingsStore.getInstance(app);

        store.putValue(".lessonsplayed", "3;");
        assertEquals(4, DailyLessonManager.pickLesson(app).getId());
        store.putValue(".lessonsplayed", "3;4;");
        assertEquals(1, DailyLessonManager.pickLesson(app).getId());
    }

    private void writeLesson(Application app, int id, String name, boolean premium) throws Exception {
        File folder = new File(app.getApplicationInfo().dataDir, "downloaded_lessons/" + id);
        folder.mkdirs();
        Files.writeString(new File(folder, id + ".json").toPath(),
                "{\"id\":" + id + ",\"name\":\"" + name + "\",\"premium\":" + premium + "}");
    }
}
