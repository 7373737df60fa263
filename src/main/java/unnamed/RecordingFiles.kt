package unnamed

import android.content.Context

/** The recordings the app saved (the files of the records folder). */
object RecordingFiles {

    /**
     * The recordings' file names, newest first: names carry their date, so reverse name order puts
     * a later recording first. No context, a missing folder or an unreadable one gives none.
     */
    @JvmStatic
    fun list(context: Context?): Array<String> {
        if (context == null) {
            return arrayOf()
        }
        val files = StorageUtils(context).getRecordsDir().listFiles() ?: return arrayOf()
        return files.filter { it.isFile }.map { it.name }.sortedDescending().toTypedArray()
    }
}
