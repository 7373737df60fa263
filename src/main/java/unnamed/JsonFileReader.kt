package unnamed

import com.google.gson.Gson
import java.io.File

/**
 * Reads the JSON files a folder keeps (a downloaded loop keeps <id>/<id>.json beside its sound).
 * Each file becomes Gson's map of its fields, in file order, keyed by the file's path; numbers
 * read back as doubles. A file that does not parse is left out.
 */
class JsonFileReader {

    /** Every .json file under dir, or null when dir is no folder. */
    fun readJsonFiles(dir: String): Map<String, Any>? {
        val root = File(dir)
        if (!root.isDirectory) {
            return null
        }
        val gson = Gson()
        val result = LinkedHashMap<String, Any>()
        root.walkTopDown()
            .filter { it.isFile && it.name.endsWith(".json") }
            .sortedBy { it.path }
            .forEach { file ->
                try {
                    val value = file.reader().use { gson.fromJson(it, Map::class.java) }
                    if (value != null) {
                        result[file.path] = value
                    }
                } catch (e: Exception) {
                    // A half-written or broken file is skipped.
                }
            }
        return result
    }
}
