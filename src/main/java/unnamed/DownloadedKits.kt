package unnamed

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralvaria.kolb_general.util.FileUtils
import java.io.File
import java.io.FileInputStream

/**
 * The kits downloaded to this device, each in its own folder under downloaded_kit/ in the app's
 * data folder, where AbstractKitsManager.loadDownloadedKits finds them: the kit's unpacked zip
 * plus its descriptor download_dto.json (the kit's id, name and zip address, under the keys the
 * loader reads).
 */
object DownloadedKits {
    private const val DESCRIPTOR = "download_dto.json"

    private fun root(context: Context) = File(StorageUtils(context).dataDir, "downloaded_kit")

    /**
     * Unpacks a downloaded kit zip into downloaded_kit/<the zip's name>/ and writes the kit's
     * descriptor beside its files. The downloaded zip is removed either way; a zip that cannot be
     * read leaves no folder and gives false.
     */
    fun install(context: Context, kit: Kit, zip: File): Boolean {
        val folder = File(root(context), zip.nameWithoutExtension)
        val unpacked = FileInputStream(zip).use { FileUtils(context).unpackZip(it, folder) }
        zip.delete()
        if (!unpacked) {
            StorageUtils.deleteRecursively(folder)
            return false
        }
        val descriptor = JsonObject()
        descriptor.addProperty("id", kit.id)
        descriptor.addProperty("name", kit.name)
        descriptor.addProperty("url_kit_zip", kit.urlKitZip)
        File(folder, DESCRIPTOR).writeText(descriptor.toString())
        return true
    }

    /** Removes the folder of each downloaded kit with the kit's id; true when one was removed. */
    fun delete(context: Context, kit: Kit): Boolean {
        var removed = false
        for (folder in root(context).listFiles() ?: emptyArray()) {
            val descriptor = File(folder, DESCRIPTOR)
            if (descriptor.isFile && idOf(descriptor) == kit.id) {
                StorageUtils.deleteRecursively(folder)
                removed = true
            }
        }
        return removed
    }

    /** The id a descriptor names, or null when it cannot be read. */
    private fun idOf(descriptor: File): Int? = try {
        JsonParser.parseString(descriptor.readText()).asJsonObject["id"].asInt
    } catch (e: Exception) {
        null
    }
}
