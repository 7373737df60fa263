package unnamed

import com.ralvaria.kolb_general.custom.KitCustomizerActivity

/**
 * Kit customizer steps posted to the main thread. Kind 5: KitCustomizerActivity.addStickerView
 * posts it 200 ms after adding a sticker's view, once the view is laid out; the newest sticker
 * then becomes the selected one (AdKitHelper.setSelectedKit draws its frame at the view's laid-out
 * size and shows the sticker controls).
 */
class StickerSelectTask(private val activity: KitCustomizerActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                // A sticker removed meanwhile leaves nothing new to select.
                val sticker = KitCustomizerActivity.stickers.lastOrNull() ?: return
                AdKitHelper.setSelectedKit(sticker.tag ?: return, activity)
            }
        }
    }
}
