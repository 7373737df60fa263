package unnamed

import android.app.Activity
import android.content.Context
import com.ralvaria.kolb_general.api.dto.lesson.LessonsDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lessons a link or a push can name (AbstractOpenResourcesActivity type 4), as the app's lesson
 * repository (KitRepository) knows them, in the order the screen looks them up: the lessons that
 * carry their notes, the lessons stored on this device, the lesson server's list.
 */
class LessonsHelper(val repository: KitRepository) {

    /** Every known lesson that carries its notes (an internal one). */
    val kitLessons: List<KitInfo>
        get() = repository.getKits().filter { it.internal }

    /** The lessons stored on this device (downloaded or made); each opens from its lesson file. */
    val defaultLessons: List<KitInfo>
        get() = repository.getStoredKits()

    /** The lesson server's list, once fetched. */
    val lessonsDto: LessonsDTO?
        get() = repository.remote

    /** Ids below 0 are no lessons (a list's header row and its "create" tile). */
    fun canOpen(activity: Activity, lesson: KitInfo): Boolean = lesson.id >= 0

    /**
     * Unlocks a lesson with no ad: its click is counted on the lesson server, then it is stored as
     * unlocked (ImportSuspendTask kind 8). Nothing happens before the start-up has set the lesson
     * server's signer (KitRepository.callback).
     */
    @Suppress("UNCHECKED_CAST")
    fun unlock(activity: Activity, lesson: KitInfo) {
        val config = repository.callback as? ServiceConfig ?: return
        val service = LessonsService(repository.name, config)
        CoroutineScope(Dispatchers.IO).launch(block = ImportSuspendTask(service, repository, lesson, null, 8) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): LessonsHelper = LessonsHelper(KitRepository.getInstance(context))
    }
}
