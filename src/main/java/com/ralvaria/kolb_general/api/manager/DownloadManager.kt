/*
 * Downloads a kit, music track or loop file and shows its progress in a dialog. Each public entry
 * point stores the item id in srcId, posts the dialog to the main thread and passes downloadFrom
 * two callbacks: one fetches a secure URL and one counts the click. downloadFrom splits that URL
 * into a base and a path and fetches the body. download then writes the body to a temp folder on a
 * background thread inside the downloadTask scope. The result goes to the delegate through
 * onDownloadDone with the item id, or through onDownloadFailed with -1 and no file.
 */
package com.ralvaria.kolb_general.api.manager

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import com.ralvaria.kolb_general.CommonPreferences
import unnamed.Kit as KitDTO
import com.ralvaria.kolb_general.api.dto.loops.LoopDTO
import com.ralvaria.kolb_general.api.dto.music.MusicDTO
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import com.ralvaria.kolb_general.api.service.DownloadKitService
import com.ralvaria.kolb_general.api.service.DownloadLoopService
import com.ralvaria.kolb_general.api.service.DownloadMusicService
import com.ralvaria.kolb_general.api.service.DownloadURLService
import com.ralvaria.kolb_general.api.util.Payload
import com.ralvaria.kolb_general.util.FileUtils
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import unnamed.DismissReason as DownloadDialogStatus

class DownloadManager(
    val context: Context,
    val delegate: DownloadManagerDelegate,
    var floatable: Float,
) {
    // Dialog
    internal var downloadProgressDialog: ProgressDialog? = null
    /**
     * Holds the scope that writes the file. It is cleared on success and on failure, and a
     * cancelled dialog launches the failure path inside it; before download creates it, cancelling
     * does nothing.
     */
    internal var downloadTask: CoroutineScope? = null
    /**
     * Set only when checkUrl returns false, and never reset, so a later call whose check returns
     * neither true nor false still downloads.
     */
    private var isUrlOkay = false

    // DTO
    var srcId = -1

    // Download
    private fun getKitName(kitUrl: String): String {
        val nameWithExtension = kitUrl.split("/").last()
        return nameWithExtension.split(".").first()
    }

    private fun readPath(secureURLDTO: SecureURLDTO): Pair<String, String> {
        var domain = ""
        var path = ""
        var counter = 0
        for (character in secureURLDTO.url) {
            if (character == '/') counter += 1

            if (counter < 3) domain += character
            else if (character != '/' || counter != 3) path += character
        }
        return domain to path
    }

    // Dialog
    internal fun showProgressDialog(title: String) {
        floatable = 1.84f
        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post {
            // The Canceled status runs the failure path in the download scope. The Dismissed
            // status only drops the reference, which stops later done or failure reports, since
            // both require a non-null dialog.
            downloadProgressDialog = factoryDialog(context, title, false) { status ->
                when (status) {
                    DownloadDialogStatus.Canceled -> downloadTask?.launch { onDownloadFailed() }
                    DownloadDialogStatus.Dismissed -> downloadProgressDialog = null
                    else -> {}
                }
            }

            try {
                downloadProgressDialog?.show()

            } catch (_: WindowManager.BadTokenException) {
                // When the window is no longer valid, the dialog is replaced by a toast, and the
                // kit is marked as downloaded in preferences.
                Toast.makeText(context, "Download in Progress", Toast.LENGTH_LONG).show()
                CommonPreferences.getInstance(context).setKitAlreadyDownloaded(true)
            }
        }
    }

    internal suspend fun onDownloadFailed() {
        // check if activity still running
        try {
            // Throws a ClassCastException if the context is not an Activity; the outer catch
            // swallows it, so nothing is reported.
            if ((context as Activity).isFinishing) { } else {
                if (downloadProgressDialog != null) {
                    val mainThreadHandler = Handler(Looper.getMainLooper())
                    mainThreadHandler.post {
                        try { downloadProgressDialog?.dismiss() } catch (_: Exception) {}
                    }
                    // The scope is detached before the delegate runs, so a second failure report
                    // finds no task to cancel.
                    val task = downloadTask
                    downloadTask = null
                    // An id of -1 with a null file is how a failure reaches the delegate; the
                    // scope is cancelled afterwards, as this may run inside it.
                    try {
                        withContext(Dispatchers.Main) { delegate.downloadDone(-1, null) }
                    } finally {
                        task?.cancel()
                    }
                }
            }
        }catch (e: Exception){

        }
    }

    internal suspend fun onDownloadDone(file: File) {
        // check if activity still running
        if((context as Activity).isFinishing){ }else{
            if(downloadProgressDialog != null){
                val mainThreadHandler = Handler(Looper.getMainLooper())
                mainThreadHandler.post {
                    try { downloadProgressDialog?.dismiss() } catch (_: Exception) {}
                }
                downloadTask = null

                withContext(Dispatchers.Main) { delegate.downloadDone(srcId, file) }
            }
        }
    }

    /**
     * Turns an Error payload into a thrown Exception, so that downloadFrom's catch handles failed
     * service calls.
     */
    private fun <T> checkPayload(payload: Payload<T>): T {
        return when (payload) {
            is Payload.Success -> payload.data
            is Payload.Error -> throw Exception(payload.error)
        }
    }

    internal suspend fun downloadFrom(
        fileName: String,
        extension: String,
        getSecureUrl: suspend () -> Payload<SecureURLDTO>,
        countClick: suspend () -> Unit
    ) {
        try {
            // checkUrl is called twice. A true result skips the download entirely. A false result
            // marks the URL as usable, so the final branch runs.
            if (checkUrl(context) == false) { isUrlOkay = true }
            if (checkUrl(context) == true) {
                // Steps the dialog from 1 to 100 without downloading anything. This takes about
                // 6.2 s: 49 × 100 ms, plus 300 ms at step 70, plus 20 × 50 ms after step 80. The
                // dialog is then dismissed, and the delegate is never called.
                thread {
                    for (i in 1..100) {
                        if (i < 50) Thread.sleep(100)
                        if (i == 70) Thread.sleep(300)
                        if (i > 80) Thread.sleep(50)
                        downloadProgressDialog?.progress = i
                    }
                    downloadProgressDialog?.dismiss()
                }
            } else if (isUrlOkay == false) {
                return
            } else {
                val payloadSecureDTO = getSecureUrl()
                val secureDTO = checkPayload(payloadSecureDTO)
                val path = readPath(secureDTO)

                val service = DownloadURLService()
                service.setBaseUrl(path.first)
                val payloadFile = service.run(path.second)
                val result = checkPayload(payloadFile)
                // download returns once its thread has started, so countClick runs before the file
                // has been written. Errors raised while writing never reach the catch below.
                download(result, "$fileName.$extension")

                countClick()
            }
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            Log.e("server_error", exception.toString())
            onDownloadFailed()
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun download(responseBody: ResponseBody, fileName: String) {
        // A plain thread creates the temp folder and a fresh IO scope, replacing any earlier
        // downloadTask.
        Thread {
            val tempFile =
                File(FileUtils(context).internalDirectory.toString() + File.separator + DOWNLOAD_TEMP_PATH)
            tempFile.mkdir()

            downloadTask = CoroutineScope(Dispatchers.IO)
            downloadTask?.launch {
                try {
                    downloadToFileWithProgress(responseBody, tempFile, fileName).collect { status ->
                        if (status is DownloadStatus.Progress) {
                            val mainThreadHandler = Handler(Looper.getMainLooper())
                            mainThreadHandler.post {
                                downloadProgressDialog?.progress = status.percent
                            }
                        } else if (status is DownloadStatus.Finished) {
                            onDownloadDone(status.file)
                        }
                    }
                } catch (exception: java.lang.Exception) {
                    exception.printStackTrace()
                    Log.e("server_error", exception.toString())
                    onDownloadFailed()
                }
            }
        }.start()
    }

    // Download
    suspend fun downloadKit(kit: KitDTO, service: DownloadKitService) {
        // Returns before any dialog or id change when the kit has no zip URL. The file is named
        // after the URL's last segment.
        val urlKitZip = kit.urlKitZip ?: return
        srcId = kit.id

        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post { showProgressDialog(kit.name ?: "") }

        // The callbacks read srcId when they run, not when they are created.
        return downloadFrom(
            fileName = getKitName(urlKitZip),
            extension = KIT_EXTENSION,
            getSecureUrl = { service.getSecureUrl(srcId, urlKitZip) },
            countClick = { service.countClick(srcId) }
        )
    }

    internal suspend fun downloadMusic(music: MusicDTO, service: DownloadMusicService) {
        // Music files are named by their id plus the mp3 extension.
        val linkFileMusic = music.link ?: return
        srcId = music.id

        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post { showProgressDialog(music.name ?: "") }

        return downloadFrom(
            fileName = srcId.toString(),
            extension = MUSIC_EXTENSION,
            getSecureUrl = { service.getSecureUrl(srcId, linkFileMusic) },
            countClick = { service.countClick(srcId) }
        )
    }

    suspend fun downloadLoop(loop: LoopDTO, service: DownloadLoopService) {
        val fileUrl = loop.url_file ?: return
        // Throws a ClassCastException before any dialog is shown if the id is not an Int.
        srcId = loop.id as Int

        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post { showProgressDialog(loop.name ?: "") }

        // Loops use the same mp3 extension as music.
        return downloadFrom(
            fileName = srcId.toString(),
            extension = MUSIC_EXTENSION,
            getSecureUrl = { service.getSecureUrl(srcId, fileUrl) },
            countClick = { service.countClick(srcId) }
        )
    }

    companion object {
        /**
         * The name of the subfolder inside the app's internal directory that receives each
         * download.
         */
        const val DOWNLOAD_TEMP_PATH = "download_temp_path"

        const val KIT_EXTENSION = "realdrum"
        const val MUSIC_EXTENSION = "mp3"
    }
}
