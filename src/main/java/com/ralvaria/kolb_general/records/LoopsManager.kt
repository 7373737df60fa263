/*
 * Fetches a loop catalogue from a server, merges it with loops already saved in the app's internal
 * storage, and publishes the merged list as a map keyed by id. A fetch runs requestLoop, then
 * checkDownloadedLoops, then getDownloadedLoops, then publishLoopMap. A download runs
 * downloadLoop, then DownloadManager's callback downloadDone, then copyFile. copyFile saves the
 * mp3 and, on a delayed thread, a JSON file that later merges read back. The methods share loops,
 * genres, context and loopDownloaded, and requestLoop must run before downloadLoop because it sets
 * the lateinit _appId and _tokenGenerator.
 */
package com.ralvaria.kolb_general.records

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import br.com.dalvelio.congasandbongosfree.BuildConfig
import com.ralvaria.kolb_general.CommonPreferences
import com.ralvaria.kolb_general.api.dto.loops.LoopDTO
import com.ralvaria.kolb_general.api.dto.loops.LoopsDTO
import com.ralvaria.kolb_general.api.manager.DownloadManager
import com.ralvaria.kolb_general.api.manager.DownloadManagerDelegate
import com.ralvaria.kolb_general.api.service.DownloadLoopService
import com.ralvaria.kolb_general.api.util.Payload
import com.ralvaria.kolb_general.loop.Loop
import com.ralvaria.kolb_general.util.FileUtils

import java.io.File
import java.io.FileInputStream

import kotlin.Pair

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.JsonFileReader
import unnamed.LoopItem
import unnamed.Navigator
import unnamed.SettingsStore

/**
 * Acts as the DownloadManagerDelegate, so a finished download reports back through downloadDone on
 * this same instance.
 */
class LoopsManager : DownloadManagerDelegate {

    /**
     * Set by downloadLoop and read later by downloadDone, copyFile and refreshLoops; while it is
     * null, refreshLoops does nothing.
     */
    var context: Context? = null
    /**
     * The loop whose download is in progress; downloadDone takes its name, bpm and signature from
     * here, so a second downloadLoop before the first ends replaces it.
     */
    var loopDownloaded: LoopDTO? = null

    fun requestLoop(appId: String , tokenGenerator : suspend (properties: Map<String, String?>) -> Pair<String, Int>, c: Context) {
        Log.d("loop-id","requestLoop: 1")
        // Kept in the companion for downloadLoop; calling downloadLoop before any requestLoop
        // fails on the uninitialized lateinit properties.
        _appId = appId
        _tokenGenerator = tokenGenerator
        val service =
            DownloadLoopService(appId, getLoopCategory(c), BuildConfig.IS_TEST, tokenGenerator)
        Log.d("loop-id","requestLoop: ")
        // Both the success and error branches merge local loops, so saved loops are still
        // published and dtoMapAsync completes when the fetch fails.
        CoroutineScope(Dispatchers.IO).launch {
            val result = service.getLoops()
            if (result is Payload.Success) {
                loops = result.data as LoopsDTO
                Log.d("loop-id","aa")
                Log.d("loop-id","requestLoop: $loops")
                checkDownloadedLoops(c)
            } else if(result is Payload.Error){
                Log.d("loop-id","erro: ")
                checkDownloadedLoops(c)
            }
        }
    }

    fun checkDownloadedLoops(context: Context) {
        // Resolves to <internalDirectory>/downloaded_loops/, the folder copyFile writes into.
        val s = "${FileUtils(context).internalDirectory}/$DOWNLOADED_PATH/"
        getDownloadedLoops(s, context)
        // Runs after the merge so the published map reflects the merged list.
        publishLoopMap(context)
    }

    /**
     * The context must be an Activity; the Loop returned here points at the server url_file, not a
     * local copy.
     */
    fun playLoop(context: Context, loop: LoopDTO) {
        (context as Activity).setResult(
            RESULT_PLAY_LOOP, Intent().putExtra(
                RESULT_PLAY_LOOP_EXTRA,
                Loop(loop.name, loop.url_file, loop.bpm, loop.time_signature, loop.anacruse)
            )
        )
        context.finish()
    }

    fun downloadLoop(context: Context, loop: LoopDTO) {
        this.context = context
        loopDownloaded = loop

        val service = DownloadLoopService(_appId, getLoopCategory(context), BuildConfig.IS_TEST, _tokenGenerator)
        // Passing this as delegate routes the result to downloadDone.
        val downloadManager = DownloadManager(context, this as DownloadManagerDelegate, 1.34F)
        CoroutineScope(Dispatchers.Main).launch {
            downloadManager.downloadLoop(loop, service)
        }
    }

    override fun downloadDone(id: Int, file: File?) {

        // On a new thread, an id of -1 or a null file ends the callback with no result, so the
        // screen stays open.
        Thread {
            if (id == -1 || file == null) {
                return@Thread
            }

            Log.d("downloadLoop", "downloadDone: ")

            // The returned absolute mp3 path replaces the server URL in the Loop sent back below.
            val absolutePath = copyFile(file, id.toString())


            // The unlock is recorded under the id's string form, the same string used as the
            // folder name.
            CommonPreferences.getInstance(context).addLoopUnlocked(id.toString())

            (context as Activity).setResult(
                RESULT_PLAY_LOOP,
                Intent().putExtra(
                    RESULT_PLAY_LOOP_EXTRA, Loop(
                        loopDownloaded!!.name,
                        absolutePath as String,
                        loopDownloaded!!.bpm,
                        loopDownloaded!!.time_signature,
                        loopDownloaded!!.anacruse
                    )
                )
            )


            (context as Activity).finish()
        }.start()
    }

    private val BUFFER_SIZE = 4096

    /**
     * Re-merges on a background thread only once both the catalogue and a context exist; the
     * context is cast to Activity.
     */
    fun refreshLoops(){
        Thread{
            if(loops == null || context == null)
            	return@Thread
            val s = FileUtils(context).internalDirectory.toString() + "/" + DOWNLOADED_PATH + "/"
            getDownloadedLoops(s, context as Activity)
            publishLoopMap(context as Activity)
        }.start()
    }

    /**
     * The loop list by id, each loop as a LoopItem (with the mp3 it was saved to once downloaded),
     * for a screen that opens one loop by its id (the resource screen a loop notification opens).
     * It completes once the list is merged (checkDownloadedLoops, after the start-up fetch, whether
     * that worked or not), so a screen opened earlier waits for it; a later merge publishes anew.
     */
    var dtoMapAsync: Deferred<Map<Int, LoopItem>>? = CompletableDeferred()
        private set

    @Synchronized
    private fun publishLoopMap(context: Context) {
        val map = LinkedHashMap<Int, LoopItem>()
        // A LinkedHashMap keeps the list's order; an entry gets a path only if <id>/<id>.mp3
        // exists as a regular file.
        loops?.loops?.filterNotNull()?.forEach { loop ->
            val file = File("${FileUtils(context).internalDirectory}/$DOWNLOADED_PATH/${loop.id}/${loop.id}.mp3")
            map[loop.id] = LoopItem(loop, if (file.isFile) file.absolutePath else null)
        }
        // The first publish completes the pending deferred, so waiting screens resume. Later,
        // complete returns false on the finished deferred, so a new completed one replaces it and
        // earlier holders keep the old map.
        val pending = dtoMapAsync as? CompletableDeferred<Map<Int, LoopItem>>
        if (pending == null || !pending.complete(map)) {
            dtoMapAsync = CompletableDeferred(map)
        }
    }

    /**
     * Gets a loop that the player has not unlocked yet, as the loops tab does: a premium player
     * downloads it (downloadDone then hands it to the main screen and closes the screen); anyone
     * else is offered the loop paywall. The loop is the list's entry with the item's id.
     */
    fun openLoop(activity: Activity, item: LoopItem) {
        // A player who is not premium is sent elsewhere and nothing is downloaded.
        if (!SettingsStore.getInstance(activity).isPremium()) {
            Navigator.open(activity, 2, "open_resources_locked_loop")
            return
        }
        // Without a catalogue entry of that id, the call does nothing.
        val loop = loops?.loops?.firstOrNull { it?.id == item.id } ?: return
        downloadLoop(activity, loop)
    }

    private fun copyFile(arquivo: File, id: String): String {
        val inputStream = FileInputStream(arquivo)

        val externalDir = File("${FileUtils(context).internalDirectory}/$DOWNLOADED_PATH/")
        // mkdir creates only the last folder level, so the parent internal directory must already
        // exist.
        if (!externalDir.exists()) {
            externalDir.mkdir()
        }

        val newDir = File("$externalDir/$id/")
        newDir.mkdir()


        val fileMp3 = File("$externalDir/$id/$id.mp3")

        FileUtils(context).copyFile(inputStream, fileMp3)


        val fileJson = File("$externalDir/$id/$id.json")
        // createNewFile returns false when the JSON already exists, so a repeat download of the
        // same id neither rewrites it nor triggers the re-merge below.
        val jsonCreated = fileJson.createNewFile()
        if (jsonCreated) {

            Thread(Runnable {
                // The JSON is written on its own thread after a 300 ms pause, so copyFile returns
                // the mp3 path without waiting for it.
                Thread.sleep(300)
                // Locks the same monitor as the @Synchronized merge and publish methods, so the
                // list is not read while it is being walked here.
                synchronized(this@LoopsManager) {
                loops?.let { lps ->
                    lps.loops?.let { ls ->
                        for (loop in ls) {
                            if (loop?.id.toString() == id) {

                                // Writes the keys that convertObjectToMap later reads back, with
                                // file_path set to the local mp3.
                                val string = "{\n" +
                                        " \"name\": \"${loop.name}\",\n" +
                                        "  \"category\": \"${loop?.category}\",\n" +
                                        "  \"genre\": \"${loop?.genre}\",\n" +
                                        "  \"date\": \"${loop?.date}\",\n" +
                                        "  \"bpm\": ${loop?.bpm},\n" +
                                        "  \"time_signature\": ${loop?.time_signature},\n" +
                                        "  \"anacruse\": ${loop?.anacruse},\n" +
                                        "  \"id\": ${loop?.id!!.toInt()},\n" +
                                        "  \"file_path\": \"$externalDir/$id/$id.mp3\"\n" +
                                        "}"

                                fileJson.writeText(string)
                            }
                        }
                    }
                }
                }
                // With the metadata written, the list is merged again, so the loop plays from here.
                checkDownloadedLoops(context!!)
            }).start()
        }

        Log.d("downloadDone", "copyFile: " + fileMp3.absoluteFile)
        return fileMp3.absolutePath
    }

    /**
     * Starts as the server catalogue; merges replace matching entries with local ones.
     */
    var loops: LoopsDTO? = null
    /**
     * Sorted set of genre names; toSet keeps the sorted order because it yields a LinkedHashSet.
     */
    var genres: Set<String>? = null

    /**
     * Builds a LoopItem from each JSON file in dir, then folds them into loops and rebuilds
     * genres.
     */
    @Synchronized
    fun getDownloadedLoops(dir: String, context: Context) {

        val loopList: ArrayList<LoopItem> = arrayListOf()

        val readJsonFiles = JsonFileReader().readJsonFiles(dir)

        if (readJsonFiles != null) {

            for ((_, value) in readJsonFiles) {
                // Relies on the map-like string form that convertObjectToMap splits apart.
                val map = convertObjectToMap(value.toString())

                // Clicks are not stored in the local JSON, so count_click starts at 0. When a
                // server entry with the same id exists, its count is copied over below.
                // A stored loop has no new-genre name or thumbnail: both stay empty.
                val loop = LoopItem(LoopDTO(
                    map["category"] as String,
                    (map["id"] as String).toInt(),
                    map["genre"] as String,
                    "",
                    map["bpm"].toString().toInt(),
                    map["date"] as String,
                    map["name"] as String,
                    map["file_path"] as String,
                    "",
                    0,
                    map["time_signature"].toString().toInt(),
                    map["anacruse"].toString().toInt()
                ), null)

                loopList.add(loop)
            }
        }

        // Server entries that share an id with a local loop are dropped and the local ones
        // appended. For example, server [1,2,3] and local [2] give [1,3,2], with 2 carrying its
        // local path and the server's click count.
        if (loops != null && loopList.size > 0) {

            val listAux: ArrayList<LoopItem> = arrayListOf()

            loopList.forEach { loop ->
                loops!!.loops.forEach {
                    if ((loop.id == it?.id)) {
                        listAux.add(it)
                        loop.count_click = it.count_click
                    }
                }
            }

            loops!!.loops?.removeAll(listAux.toSet())
            loops!!.loops?.addAll(loopList)

            genres = loops!!.loops?.filterNotNull()?.map {
                it.genre
            }?.toSet()

            genres = genres?.sorted()?.toSet()

            // Returns early, because genres were already rebuilt above.
            return
        } else if (loops == null && loopList.size > 0) {
            // With no server list, the catalogue is made of local loops only, under status "200".
            loops = LoopsDTO("200", loopList)
        }

        // If loops is still null, genres stays null.
        genres = loops?.loops?.map { it.genre }?.toSet()

        genres = genres?.sorted()?.toSet()

    }

    fun setGenres(){
        // Needs loops to be set, and leaves the genres unsorted.
        genres = loops!!.loops.map { it.genre }.toSet()
    }

    // Parses the string form of a loop map (e.g. "{name=..., bpm=120.0, ...}") back into its fields.
    fun convertObjectToMap(str : String): Map<String, Any> {
        // Each value is the text after "key=" up to the next comma, and numbers are cut at "."
        // ("id=7.0" gives "7"). file_path is also cut at "}" when it is last. Every key must be
        // present, or the [1] index throws.
        val map = mapOf<String, Any>(
            "name" to str.split("{name=")[1].split(",")[0],
            "category" to str.split("category=")[1].split(",")[0],
            "genre" to str.split("genre=")[1].split(",")[0],
            "date" to str.split("date=")[1].split(",")[0],
            "bpm" to str.split("bpm=")[1].split(",")[0].split(".")[0],
            "file_path" to str.split("file_path=")[1].split(",")[0].split("}")[0],
            "id" to str.split("id=")[1].split(",")[0].split(".")[0],
            "time_signature" to str.split("time_signature=")[1].split(",")[0].split(".")[0],
            "anacruse" to str.split("anacruse=")[1].split(",")[0].split(".")[0],
        )
        return map
    }

    companion object {

        /** The loop catalogue, once made (init or getInstance); the main screen reads it. */
        @JvmField
        var instance: LoopsManager? = null
        lateinit var _appId : String
        /**
         * The folder, under the internal directory, that holds one <id>/ folder per saved loop.
         */
        val DOWNLOADED_PATH = "downloaded_loops"
        lateinit var _tokenGenerator : suspend (properties: Map<String, String?>) -> Pair<String, Int>

        /**
         * playLoop and downloadDone return the Loop to the calling screen with this result code
         * and under this extra key.
         */
        const val RESULT_PLAY_LOOP = 1009
        const val RESULT_PLAY_LOOP_EXTRA = "RESULT_PLAY_LOOP_EXTRA"

        fun getInstance(): LoopsManager {
            // Checks, then rechecks inside a lock on the companion, so at most one instance is
            // created.
            instance ?: synchronized(this) {
                instance ?: LoopsManager().also { instance = it }
            }
            return instance!!
        }

        /** Makes the catalogue at start-up, so instance is set before any screen reads it. */
        @JvmStatic
        fun init(context: Context) {
            // The context is not used; this only makes sure the instance exists.
            getInstance()
        }


        // Apps listed here get harmonic loops; all others get percussive ones.
        private val percussivePackages = arrayOf(
            "com.example.realpercussion",
            "com.example.congasandbongosfree",
            "com.example.tabla",
            "com.example.classicdrum",
            "com.example.realdrum"
        )

        fun getLoopCategory(context: Context): String {
            return if (context.packageName in percussivePackages) "harmonic" else "percussive"
        }

    }
}
