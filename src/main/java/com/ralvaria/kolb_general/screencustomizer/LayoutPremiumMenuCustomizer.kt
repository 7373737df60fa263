/*
 * Holds a menu item's icon, colors and text as shared mutable state that starts from built-in
 * defaults. getJsonParams overwrites these values in the background from a bundled asset.
 * getImageIcon and getTextMessage map the stored icon name and text type to resource ids. Reads
 * made before loading finishes see the defaults.
 */
package com.ralvaria.kolb_general.screencustomizer

import android.content.Context
import br.com.dalvelio.congasandbongosfree.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LayoutPremiumMenuCustomizer: ScreenCustomizer() {
    private var ICON_IMAGE: String = "ic_remove_ads_menu"
    var BACKGROUND_START_COLOR: String = "#ADFE14"
    var BACKGROUND_END_COLOR: String = "#91D314"
    var HOVER_START_COLOR: String = "#b3d377"
    var HOVER_END_COLOR: String = "#d5fc8a"
    var BORDER_COLOR: String = "#000000"
    var TEXT_COLOR: String = "#000000"
    private var TEXT_TYPE: Int = 0

    /**
     * An icon name missing from the map falls back to the first icon.
     */
    fun getImageIcon(): Int {
        val iconMap = mutableMapOf<String, Int>().apply {
            put("ic_remove_ads_menu", R.drawable.ic_remove_ads_menu)
            put("ic_remove_ads_menu_2", R.drawable.ic_remove_ads_menu_2)
            put("ic_remove_ads_menu_3", R.drawable.ic_remove_ads_menu_3)
            put("ic_remove_ads_menu_4", R.drawable.ic_remove_ads_menu_4)
        }
        return iconMap[ICON_IMAGE] ?: R.drawable.ic_remove_ads_menu
    }

    /**
     * A text_type outside 0 to 3, say 7, matches no key and yields the first string.
     */
    fun getTextMessage(): Int {
        val textMessageMap = mutableMapOf<Int, Int>().apply {
            put(0, R.string.menu_remove_ads)
            put(1, R.string.menu_remove_ads_1)
            put(2, R.string.menu_remove_ads_2)
            put(3, R.string.menu_remove_ads_3)
        }
        return textMessageMap[TEXT_TYPE] ?: R.string.menu_remove_ads
    }

    /**
     * Returns at once while a coroutine does the loading, so values can change after callers have
     * read them.
     */
    fun getJsonParams(context: Context) {
        GlobalScope.launch {
            // Any failure, such as an unreadable asset, is swallowed and keeps whatever values
            // were set so far.
            try {
                val listJson = loadJSONFromAsset(context,"premium/layout_premium.json", LayoutPremiumAds::class.java)
                // Each entry with type_ads 0 is applied in order, so a later one overrides earlier
                // ones, and its null fields keep the current value.
                for(item in listJson) {
                    if(item.type_ads == 0) {
                        ICON_IMAGE = item.icon_image ?: ICON_IMAGE
                        BACKGROUND_START_COLOR = item.background_start_color ?: BACKGROUND_START_COLOR
                        BACKGROUND_END_COLOR = item.background_end_color ?: BACKGROUND_END_COLOR
                        HOVER_START_COLOR = item.hover_start_color ?: HOVER_START_COLOR
                        HOVER_END_COLOR = item.hover_end_color ?: HOVER_END_COLOR
                        BORDER_COLOR = item.border_color ?: BORDER_COLOR
                        TEXT_COLOR = item.text_color ?: TEXT_COLOR
                        TEXT_TYPE = item.text_type ?: TEXT_TYPE
                    }
                }
            } catch (_: Exception) { }
        }
    }

}
