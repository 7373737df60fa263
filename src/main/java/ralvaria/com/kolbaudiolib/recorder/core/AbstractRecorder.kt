/*
 * Wraps a native recorder behind four abstract hooks and manages the files around it.
 * startRecording cleans up names, starts capture and remembers the destination path without an
 * extension. stopRecording stops capture, then polls on the main thread every 100 ms until the
 * native side is idle. It then scans the mp3 into the media store, deletes the matching wav on a
 * worker thread and runs the stored callback.
 */
package ralvaria.com.kolbaudiolib.recorder.core

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import java.io.File

abstract class AbstractRecorder {

    /**
     * Set by startRecording; cleared by the first finished poll.
     */
    private var destRecordPath : String? = null
    private var onFinishedMp3Conversion : ((cancelled : Boolean) -> Unit)? = null

    protected abstract fun jniStartRecordingSound(
        tmpDir: String,
        destDir: String,
        fileName: String,
        silenced: Boolean
    )

    protected abstract fun jniStopRecordingSound(): Boolean

    protected abstract fun jniIsRecordingSound(): Boolean

    protected abstract fun jniForceStopRecording()

    // Polls until the native recorder has finished writing the mp3
    private fun mp3ConversionPooling(context: Context, force: Boolean){
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // With force the wait is skipped, so completion runs 100 ms after the stop.
                if(isRecording() && !force){
                    mp3ConversionPooling(context, force)
                } else {
                    if(destRecordPath == null) return@postDelayed

                    MediaScannerConnection.scanFile(context,
                        arrayOf("$destRecordPath.mp3"),
                        null, null
                    )

                    val wavPath = destRecordPath
                    destRecordPath = null
                    Thread {
                        // The path is cleared on the main thread before the wav is deleted here,
                        // so a new recording started right away keeps its path.
                        File("$wavPath.wav").delete()
                    }.start()

                    // The cancelled flag is the force argument.
                    onFinishedMp3Conversion?.invoke(force)
                }
            }catch (ignored : Exception){}
        }, 100)
    }

    fun isRecording() = jniIsRecordingSound()

    fun startRecording(context: Context, path: String, fileName: String, silenced : Boolean) : String{
        // Spaces become underscores everywhere: path "/music/My Rec" with name "take 1" returns
        // "/music/My_Rec/take_1.mp3".
        var tmpDir = context.cacheDir.absolutePath + File.separator
        tmpDir = tmpDir.replace(" ", "_")
        val fDestDir = (path + File.separator).replace(" ", "_")

        val fFileName = fileName.replace(" ", "_")

        jniStartRecordingSound(tmpDir, fDestDir, fFileName, silenced)

        destRecordPath = "$fDestDir$fFileName"
        return "$destRecordPath.mp3"
    }

    @JvmOverloads
    fun stopRecording(context: Context, onFinished : ((cancelled : Boolean)-> Unit)? = null, force : Boolean = false){
        // Never calls onFinished when not recording or when the native stop returns false.
        if(!jniIsRecordingSound() || !jniStopRecordingSound()) return

        if(force) jniForceStopRecording()

        onFinishedMp3Conversion = onFinished
        mp3ConversionPooling(context, force)
    }

    /**
     * Skips polling, so there is no scan, wav delete or callback, and destRecordPath stays set.
     */
    fun cancelRecording(){
        if(!jniIsRecordingSound()) return
        jniForceStopRecording()
    }
}
