/*
 * Holds the look of a premium screen as mutable hex color strings, a screen type and an icon name,
 * each starting from a built-in default. getJsonParams reads a list of entries from a bundled JSON
 * asset and, for each entry whose type_ads matches AdsType.current, copies that entry's non-null
 * values over the current ones. getBackgroundImageIcon then turns the chosen icon name into a
 * drawable resource id. Both methods share the same object-wide fields, so until getJsonParams has
 * run these fields keep their defaults unless something else sets them.
 */
package com.ralvaria.kolb_general.screencustomizer

import a5.AdsType

import android.content.Context

import br.com.dalvelio.congasandbongosfree.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * A single shared instance, so values written by getJsonParams are visible to every reader of
 * these fields.
 */
object PremiumScreenCustomizer : ScreenCustomizer() {


    // GENERAL
    var PREMIUM_SCREEN_TYPE = 0
    /**
     * Only the four keys in getBackgroundImageIcon's map select a specific drawable; any other
     * name falls back to ic_king_new.
     */
    var PREMIUM_ICON_IMAGE = "ic_king"
    var PREMIUM_BACKGROUND_START_COLOR = "#242c41"
    var PREMIUM_BACKGROUND_END_COLOR = "#101727"
    var PREMIUM_TAG_DISCOUNT_COLOR = "#aefe15"
    var PREMIUM_DISCOUNT_TEXT_COLOR = "#000000"
    var PREMIUM_ALL_TEXT_COLOR = "#FFFFFF"
    var PREMIUM_CHECKS_COLOR = "#aefe15"
    var PREMIUM_TAG_DISCOUNT_COLOR_2 = "#FFFFFF"
    var PREMIUM_DISCOUNT_TEXT_COLOR_2 = "#000000"

    // MOST POPULAR BANNER
    var PREMIUM_MOST_POPULAR_TEXT_COLOR = "#000000"
    var PREMIUM_MOST_POPULAR_GRADIENT_START_COLOR = "#5dff70"
    var PREMIUM_MOST_POPULAR_GRADIENT_END_COLOR = "#0cdd00"

    // BUTTON
    var PREMIUM_BUTTON_COLOR = "#aefe15"
    var PREMIUM_BUTTON_TEXT_COLOR = "#000000"
    var PREMIUM_BUTTON_SELECTOR_TEXT_COLOR = "#FFFFFF"

    // FIRST CARD - SELECTED
    var PREMIUM_FIRST_CARD_SELECTOR_COLOR = "#FFFFFF"
    var PREMIUM_FIRST_CARD_SELECTOR_COLOR_2 = "#4B5365"
    var PREMIUM_FIRST_CARD_SELECTOR_TEXT_COLOR = "#000000"
    var PREMIUM_FIRST_BORDER_CARD_SELECTOR_COLOR = "#C7C7C7"

    // CARDS - SELECTED
    var PREMIUM_CARDS_SELECTOR_TEXT_COLOR = "#FFFFFF"
    var PREMIUM_CARDS_SELECTOR_COLOR = "#151c2d"
    var PREMIUM_CARDS_SELECTOR_COLOR_2 = "#31394B"
    var PREMIUM_BORDER_CARDS_SELECTOR_COLOR = "#C7C7C7"

    // CARROUSEL
    var PREMIUM_CARROUSEL_CARD_TEXT_COLOR = "#000000"
    var PREMIUM_CARROUSEL_CARD_COLOR = "#FFFFFF"
    var PREMIUM_CARROUSEL_CARD_SELECTED_TEXT_COLOR = "#FFFFFF"
    var PREMIUM_CARROUSEL_CARD_SELECTED_COLOR = "#000000"

    fun getBackgroundImageIcon() : Int {
        // The map is rebuilt on every call. Its keys are icon names as they may arrive from JSON,
        // and its values are drawable ids.
        val icons = listOf(
            Pair("ic_king", R.drawable.ic_king_new),
            Pair("ic_ads", R.drawable.ic_ads_new),
            Pair("ic_ads_black", R.drawable.ic_ads_black),
            Pair("ic_ads_red", R.drawable.ic_ads_red)
        ).toMap()

        // The lookup uses the value at call time, so calling this after getJsonParams picks up an
        // icon name set from JSON. For example, "ic_ads_red" returns R.drawable.ic_ads_red, while
        // "ic_crown" finds no key and falls through.
        icons[PREMIUM_ICON_IMAGE]?.let {
            return it
        }

        // This is the same id as the "ic_king" entry, so both the default icon name and an unknown
        // name give this drawable.
        return R.drawable.ic_king_new
    }

    fun getJsonParams(context: Context) {
        // runBlocking makes the calling thread wait while the asset is read and the fields are set
        // on the IO dispatcher, so the values are in place once this method returns.
        runBlocking (Dispatchers.IO) {
            try {
                // The asset is read as a list of PremiumCustomizerAds. If loading throws, the
                // empty catch ends the method and the fields keep their earlier values.
                val adsResponse = loadJSONFromAsset(context, "premium/premium_version.json", PremiumCustomizerAds::class.java)

                // Every matching entry is applied in list order. With two entries for the same
                // type, a non-null value in the later entry wins, while the later entry's null
                // values leave the earlier entry's values in place. If an exception occurs partway
                // through, fields already assigned stay changed.
                adsResponse.forEach { ads ->
                    if (ads.type_ads == AdsType.current.toInt()) {
                        // General Customizer
                        PREMIUM_SCREEN_TYPE = ads.screen_ads ?: PREMIUM_SCREEN_TYPE
                        PREMIUM_BACKGROUND_START_COLOR = ads.premium_background_start_color ?: PREMIUM_BACKGROUND_START_COLOR
                        PREMIUM_BACKGROUND_END_COLOR = ads.premium_background_end_color ?: PREMIUM_BACKGROUND_END_COLOR
                        PREMIUM_ALL_TEXT_COLOR = ads.premium_all_text_color?: PREMIUM_ALL_TEXT_COLOR
                        PREMIUM_BUTTON_TEXT_COLOR = ads.premium_button_text_color?: PREMIUM_BUTTON_TEXT_COLOR
                        PREMIUM_BUTTON_COLOR = ads.premium_button_color?: PREMIUM_BUTTON_COLOR
                        PREMIUM_DISCOUNT_TEXT_COLOR = ads.premium_discount_text_color?: PREMIUM_DISCOUNT_TEXT_COLOR
                        PREMIUM_TAG_DISCOUNT_COLOR = ads.premium_tag_discount_color?: PREMIUM_TAG_DISCOUNT_COLOR

                        // Most Popular
                        PREMIUM_MOST_POPULAR_TEXT_COLOR = ads.premium_most_popular_text_color?: PREMIUM_MOST_POPULAR_TEXT_COLOR
                        PREMIUM_MOST_POPULAR_GRADIENT_START_COLOR = ads.premium_most_popular_gradient_start_color?: PREMIUM_MOST_POPULAR_GRADIENT_START_COLOR
                        PREMIUM_MOST_POPULAR_GRADIENT_END_COLOR = ads.premium_most_popular_gradient_end_color ?: PREMIUM_MOST_POPULAR_GRADIENT_END_COLOR

                        // Icon
                        PREMIUM_ICON_IMAGE = ads.premium_icon_image ?: PREMIUM_ICON_IMAGE
                        PREMIUM_CHECKS_COLOR = ads.premium_checks_color ?: PREMIUM_CHECKS_COLOR

                        // First Card Selected
                        PREMIUM_FIRST_CARD_SELECTOR_TEXT_COLOR = ads.premium_first_card_selector_text_color ?: PREMIUM_FIRST_CARD_SELECTOR_TEXT_COLOR
                        PREMIUM_FIRST_CARD_SELECTOR_COLOR = ads.premium_first_card_selector_color ?: PREMIUM_FIRST_CARD_SELECTOR_COLOR
                        PREMIUM_FIRST_CARD_SELECTOR_COLOR_2 = ads.premium_first_card_selector_color_2 ?: PREMIUM_FIRST_CARD_SELECTOR_COLOR_2

                        // Cards Selected
                        PREMIUM_CARDS_SELECTOR_TEXT_COLOR = ads.premium_cards_selector_text_color ?: PREMIUM_CARDS_SELECTOR_TEXT_COLOR
                        PREMIUM_CARDS_SELECTOR_COLOR = ads.premium_cards_selector_color ?: PREMIUM_CARDS_SELECTOR_COLOR
                        PREMIUM_CARDS_SELECTOR_COLOR_2 = ads.premium_cards_selector_color_2 ?: PREMIUM_CARDS_SELECTOR_COLOR_2

                        // Borders
                        PREMIUM_FIRST_BORDER_CARD_SELECTOR_COLOR = ads.premium_first_border_card_selector_color ?: PREMIUM_FIRST_BORDER_CARD_SELECTOR_COLOR
                        PREMIUM_BORDER_CARDS_SELECTOR_COLOR = ads.premium_border_cards_selector_color ?: PREMIUM_BORDER_CARDS_SELECTOR_COLOR

                        // Tag and Discount
                        PREMIUM_DISCOUNT_TEXT_COLOR_2 = ads.premium_discount_text_color_2 ?: PREMIUM_DISCOUNT_TEXT_COLOR_2
                        PREMIUM_TAG_DISCOUNT_COLOR_2 = ads.premium_tag_discount_color_2 ?: PREMIUM_TAG_DISCOUNT_COLOR_2

                        // Button
                        PREMIUM_BUTTON_SELECTOR_TEXT_COLOR = ads.premium_button_selector_text_color ?: PREMIUM_BUTTON_SELECTOR_TEXT_COLOR

                        // Carrousel
                        PREMIUM_CARROUSEL_CARD_TEXT_COLOR = ads.premium_carrousel_card_text_color ?: PREMIUM_CARROUSEL_CARD_TEXT_COLOR
                        PREMIUM_CARROUSEL_CARD_COLOR = ads.premium_carrousel_card_color ?: PREMIUM_CARROUSEL_CARD_COLOR
                        PREMIUM_CARROUSEL_CARD_SELECTED_TEXT_COLOR = ads.premium_carrousel_card_selected_text_color ?: PREMIUM_CARROUSEL_CARD_SELECTED_TEXT_COLOR
                        PREMIUM_CARROUSEL_CARD_SELECTED_COLOR = ads.premium_carrousel_card_selected_color ?: PREMIUM_CARROUSEL_CARD_SELECTED_COLOR

                    }
                }

                // Ad type 0 always uses the default screen type
                if (AdsType.current.toInt() == 0) {
                    // This runs after the loop, so it overrides any screen_ads value taken from a
                    // matching entry.
                    PREMIUM_SCREEN_TYPE = 0
                }

            } catch (e: Exception) {}
        }
    }
}
