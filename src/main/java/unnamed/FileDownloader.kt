/*
 * Streams an HTTP response body into a file in the given directory, reporting percentage progress
 * to a flow collector and then the finished file.
 */
package unnamed

import com.ralvaria.kolb_general.api.manager.DownloadStatus.Finished as DownloadComplete
import com.ralvaria.kolb_general.api.manager.DownloadStatus.Progress as DownloadProgress
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

class FileDownloader(
    private val directory: File,
    private val fileName: String,
    private val responseBody: ResponseBody
) {

    /**
     * Emits DownloadProgress from 0 upward and then DownloadComplete; the target file is deleted
     * unless the byte count matched exactly or the length was unknown.
     */
    suspend fun download(collector: FlowCollector<Any>) {
        val targetFile = File(directory, fileName)

        // Stays true until every size check passes, so the finally block removes a partial or
        // wrong-size file.
        var deleteOnFailure = true

        collector.emit(DownloadProgress(0))

        try {
            responseBody.byteStream().use { inputStream ->
                FileOutputStream(targetFile).use { fileOutputStream ->
                    val totalBytes = responseBody.contentLength()
                    var bytesRead = 0L

                    val buffer = ByteArray(8192)

                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        fileOutputStream.channel

                        fileOutputStream.write(buffer, 0, read)
                        bytesRead += read

                        // Percentage of the declared length, for example 4096 of 8192 bytes read
                        // gives 50.
                        val percentage = ((bytesRead * 100L) / totalBytes).toInt()

                        val progress: Any = DownloadProgress(percentage)

                        collector.emit(progress)
                    }
                    // With totalBytes at -1 for an unknown length, this check can never fire.
                    if (bytesRead < totalBytes) {
                        throw Exception("missing bytes")
                    }
                    // The non-negative guard leaves an unknown length with no upper bound.
                    if (totalBytes >= 0 && bytesRead > totalBytes) {
                        throw Exception("too many bytes")
                    }

                    deleteOnFailure = false
                }
            }

            // Emitted only after both streams are closed, so the file is complete on disk.
            val completed: Any = DownloadComplete(targetFile)
            collector.emit(completed)
        } finally {
            if (deleteOnFailure) {
                targetFile.delete()
            }
        }
    }
}
