package unnamed

import com.ralvaria.kolb_general.util.KitSuperType

/**
 * A drum kit that can be downloaded (and, once it is, is found under downloaded_kit/): its id,
 * title, thumbnail image path, whether it is downloaded, the address of its zip, whether it comes
 * with the app, and a description.
 */
open class Kit(
    id: Int,
    title: String?,
    img: String?,
    isDownloaded: Boolean?,
    urlKitZip: String?,
    isInternalKit: Boolean?,
    val description: String?,
) : KitSuperType(id, title, img, isDownloaded, urlKitZip, isInternalKit) {

    fun thumbnailPath(): String? = thumbPath
}
