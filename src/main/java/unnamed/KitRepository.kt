package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO

/**
 * The lessons the app knows: the list last fetched from the lesson server (remote) and the
 * lessons stored on this device, which LessonRepository reads from downloaded_lessons. Stored
 * lessons the player made or imported are local ones; the others were downloaded.
 */
class KitRepository(val context: Context) {

    /** The lesson server's list, once fetched. */
    @JvmField
    var remote: LessonsDTO? = null

    /** The app id the lesson server knows this app by; the start-up sets it before the first fetch. */
    lateinit var name: String

    /** Signs the lesson server's requests; set with name. */
    @JvmField
    var callback: (suspend (Map<String, String?>) -> Pair<String, Int>)? = null

    fun getStoredKits(): ArrayList<KitInfo> = LessonRepository.holder.getInstance(context).lessons

    fun getLocalKits(): List<KitInfo> = getStoredKits().filter { it.isCustom }

    fun getDownloadedKits(): List<KitInfo> = getStoredKits().filterNot { it.isCustom }

    /** Every lesson once: the server's, then the stored ones it does not list. */
    fun getKits(): ArrayList<KitInfo> {
        val kits = ArrayList<KitInfo>(remote?.lessons.orEmpty())
        val ids = kits.mapTo(HashSet()) { it.id }
        return getStoredKits().filterTo(kits) { it.id !in ids }
    }

    /** A pro lesson (premium, not made by the player) plays only once bought or unlocked. */
    fun isAvailable(context: Context, kit: KitInfo): Boolean {
        if (!kit.isPremium || kit.isCustom) {
            return true
        }
        val settings = SettingsStore.getInstance(context)
        return settings.isPremium || kit.id.toString() in settings.unlockedLessons
    }

    /** The lesson whose id (as text) is name, among every lesson known; null when none is. */
    fun loadLesson(name: String): KitInfo? = getKits().firstOrNull { it.id.toString() == name }

    /**
     * Hands a lesson back to the main screen and closes the screen that chose it (result 1004): a
     * lesson that carries its notes goes with them and its id; another one goes by its lesson file,
     * named after its id beside its notes.json.
     */
    fun openLesson(activity: Activity, lesson: KitInfo) {
        val intent = Intent()
        if (lesson.internal) {
            intent.putExtra("isInternal", true)
            intent.putParcelableArrayListExtra("RESULT_PLAY_LESSON_NOTES_EXTRA", lesson.notes)
            intent.putExtra("RESULT_PLAY_LESSON_EXTRA", lesson.id.toString())
        } else {
            val folder = lesson.notesPath?.split("notes.json")?.get(0)
            intent.putExtra("RESULT_PLAY_LESSON_EXTRA", "$folder${lesson.id}.json")
        }
        activity.setResult(1004, intent)
        activity.finish()
    }

    class Holder {
        fun get(context: Context): KitRepository = getInstance(context)
    }

    companion object {
        @JvmField
        val instance = Holder()

        @JvmField
        @Volatile
        var repository: KitRepository? = null

        fun getInstance(context: Context): KitRepository =
            repository ?: synchronized(this) {
                repository ?: KitRepository(context.applicationContext).also { repository = it }
            }
    }
}
