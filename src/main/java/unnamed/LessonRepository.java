package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The lessons the app holds. Each lesson it downloads, imports or creates is kept in its own folder
 * of downloaded_lessons, named after the lesson's id, with the lesson file "<id>.json" beside
 * notes.json.
 */
public final class LessonRepository {
    public static final Holder holder = new Holder();
    public static volatile LessonRepository repository;

    public final File lessonsDir;

    public LessonRepository(Context context) {
        // The folder SequencerLessonUtils.getDownloadedLessonsDir names.
        this.lessonsDir = new File(context.getApplicationInfo().dataDir, "downloaded_lessons");
    }

    /** The stored lessons in the order of their folders; a lesson whose file does not read is left out. */
    public final ArrayList<KitInfo> getLessons() {
        ArrayList<KitInfo> lessons = new ArrayList<>();
        String[] names = this.lessonsDir.list();
        if (names == null) {
            return lessons;
        }
        Arrays.sort(names);
        Gson gson = new Gson();
        for (String name : names) {
            File lessonFile = new File(new File(this.lessonsDir, name), name + ".json");
            try (Reader reader = new FileReader(lessonFile)) {
                KitInfo lesson = gson.fromJson(reader, KitInfo.class);
                if (lesson != null) {
                    lessons.add(lesson);
                }
            } catch (Exception e) {
                // A missing or unreadable lesson file means the lesson is not ready.
            }
        }
        return lessons;
    }

    public static final class Holder {
        public final LessonRepository getInstance(Context context) {
            LessonRepository current = repository;
            if (current == null) {
                synchronized (this) {
                    current = repository;
                    if (current == null) {
                        current = new LessonRepository(context.getApplicationContext());
                        repository = current;
                    }
                }
            }
            return current;
        }
    }
}
