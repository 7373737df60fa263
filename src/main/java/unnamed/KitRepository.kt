package unnamed

import android.content.Context
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO

/**
 * The lessons the app knows: the list last fetched from the lesson server (remote) and the
 * lessons stored on this device, which LessonRepository reads from downloaded_lessons. Stored
 * lessons the player made or imported are local ones; the others were downloaded.
 */
class KitRepository(private val context: Context) {

    /** The lesson server's list, once fetched. */
    @JvmField
    var remote: LessonsDTO? = null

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
