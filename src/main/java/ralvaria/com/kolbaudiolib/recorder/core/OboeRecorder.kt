/*
 * Drives a native recorder. startRecording hands paths to native code and remembers the output
 * base path. stopRecording stops the recorder, then polls every 100 ms on the main thread until
 * native recording has ended. The finish step scans the mp3 into the media store, deletes the wav
 * beside it on a background thread and calls the stored callback with false. Any exception during
 * a pass ends it without calling the callback.
 */
package ralvaria.com.kolbaudiolib.recorder.core

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import java.io.File

class OboeRecorder {
    private var completionCallback: ((Boolean) -> Unit)? = null
    @JvmField var filePath: String? = null

    private external fun isRecordingSound(): Boolean

    private external fun startRecordingSound(
        tmpDir: String,
        destDir: String,
        fileName: String,
        silenced: Boolean
    )

    external private fun forceStopRecording()

    private external fun stopRecordingSound(): Boolean

    fun stopIfRecording() {
        if (!isRecordingSound()) {
            return
        }

        // Stops without storing a callback or running the finish step.
        forceStopRecording()
    }

    companion object {
        @JvmStatic
        fun finishRecording(oboeRecorder: OboeRecorder, context: Context) {
            try {
                when {
                    // still recording: check again shortly
                    oboeRecorder.isRecordingSound() -> {
                        // Polls on the main looper, so the callback runs on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { finishRecording(oboeRecorder, context) },
                            100
                        )
                    }
                    oboeRecorder.filePath != null -> {
                        oboeRecorder.filePath?.also {
                            MediaScannerConnection.scanFile(
                                context,
                                arrayOf("$it.mp3"),
                                null,
                                null
                            )
                            // Cleared before the callback, so a later pass does not repeat the
                            // scan or the delete.
                            oboeRecorder.filePath = null
                            Thread { oboeRecorder.saveAudioAsLocal(it) }.start()
                            oboeRecorder.completionCallback?.invoke(false)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun saveAudioAsLocal(filePath: String) {
        // The mp3 is kept; the wav the native side recorded into is removed.
        File("$filePath.wav").delete()
    }

    fun startRecording(context: Context, directoryPath: String, displayName: String): String {
        // Spaces become underscores in each part: directory "/x/my dir" and name "take 1" give
        // filePath "/x/my_dir/take_1" and return "/x/my_dir/take_1.mp3".
        val tempDir = "${context.cacheDir.absolutePath}${File.separator}".replace(" ", "_")
        val folderPath = "$directoryPath${File.separator}".replace(" ", "_")
        val displayName = displayName.replace(" ", "_")
        startRecordingSound(tempDir, folderPath, displayName, false)
        filePath = "$folderPath$displayName"
        return "$filePath.mp3"
    }

    fun stopRecording(context: Context, callback: (Boolean) -> Unit) {
        if (!isRecordingSound()) {
            return
        }
        // Both checks return before the callback is stored, so it is never called when nothing was
        // recording or the native stop failed.
        if (!stopRecordingSound()) {
            return
        }
        completionCallback = callback
        Handler(Looper.getMainLooper()).postDelayed(
            { finishRecording(this, context) },
            100
        )
    }
}
