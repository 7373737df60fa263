/*
 * Converts an audio file to MP3 in native code. The source is opened read-only and passed as a
 * descriptor, with its length and offset 0, so the whole file is read. The result is written to
 * destPath and reported through one of two callbacks.
 */
package ralvaria.com.kolbaudiolib.converter

import android.os.ParcelFileDescriptor
import java.io.File

object KolbAudioConverter {
    @JvmStatic
    fun convertToMp3(soundFile: File, onSuccess: (File) -> Unit, destPath: String, onError: (e: Throwable) -> Unit) {
        try {
            ParcelFileDescriptor.open(soundFile, ParcelFileDescriptor.MODE_READ_ONLY).use { pfd ->
                convertWaveToMp3(
                    pfd.fd,
                    soundFile.length().toInt(),
                    0,
                    destPath
                )
            }
            // Runs only after the native call returns and use has closed the descriptor. If
            // onSuccess itself throws an Exception, onError is called as well.
            onSuccess(File(destPath))
        } catch (e: Exception) {
            onError(e)
        }
    }

    private external fun convertWaveToMp3(
        fd: Int,
        fileLength: Int,
        fileOffset: Int,
        destPath: String
    )
}
