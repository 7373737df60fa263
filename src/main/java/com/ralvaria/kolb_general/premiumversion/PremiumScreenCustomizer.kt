/*
 * Holds the colour, icon and screen-type settings for the premium screen, each starting from a
 * built-in default. getJsonParams starts a background coroutine that reads a bundled JSON list
 * through loadJSONFromAsset. It picks the entries whose type_ads equals
 * FirebaseHelper.premiumVersionAdsType and copies their non-null fields over the current values.
 * getBackgroundImageIcon then turns the chosen icon name into a drawable. Anything read before
 * that coroutine finishes still shows the defaults, or the values from an earlier run.
 */
package com.ralvaria.kolb_general.premiumversion

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvaria.kolb_general.R
import com.ralvaria.kolb_general.analytics.FirebaseHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class PremiumScreenCustomizer {

    /**
     * Screen layout selector. It keeps 0 unless a matching entry supplies screen_ads, and it is
     * reset to 0 at the end of loading whenever the ads type is 0.
     */
    var PREMIUM_SCREEN_TYPE = 0

    /**
     * Colours are kept as hex strings, not parsed colour ints. Each default stays in place when no
     * entry matches or when the matching entry leaves that field null.
     */
    var PREMIUM_BUTTON_SELECTOR_TEXT_COLOR: String = "#FFFFFF"
    var PREMIUM_FIRST_CARD_SELECTOR_TEXT_COLOR: String = "#000000"
    var PREMIUM_FIRST_CARD_SELECTOR_COLOR: String = "#FFFFFF"
    var PREMIUM_CARDS_SELECTOR_TEXT_COLOR: String = "#FFFFFF"
    var PREMIUM_CARDS_SELECTOR_COLOR: String = "#151c2d"
    var PREMIUM_FIRST_BORDER_CARD_SELECTOR_COLOR: String = "#C7C7C7"
    var PREMIUM_BORDER_CARDS_SELECTOR_COLOR: String = "#C7C7C7"
    var PREMIUM_DISCOUNT_TEXT_COLOR_2: String = "#000000"
    var PREMIUM_TAG_DISCOUNT_COLOR_2: String = "#FFFFFF"

    var PREMIUM_CARROUSEL_CARD_SELECTED_TEXT_COLOR: String = "#FFFFFF"
    var PREMIUM_CARROUSEL_CARD_SELECTED_COLOR: String = "#000000"
    var PREMIUM_CARROUSEL_CARD_TEXT_COLOR: String = "#000000"
    var PREMIUM_CARROUSEL_CARD_COLOR: String = "#FFFFFF"

    var PREMIUM_BACKGROUND_START_COLOR: String = "#242c41"
    var PREMIUM_BACKGROUND_END_COLOR: String = "#101727"
    var PREMIUM_ALL_TEXT_COLOR: String = "#FFFFFF"
    var PREMIUM_BUTTON_TEXT_COLOR: String = "#000000"
    var PREMIUM_BUTTON_COLOR: String = "#aefe15"
    var PREMIUM_DISCOUNT_TEXT_COLOR: String = "#000000"
    var PREMIUM_TAG_DISCOUNT_COLOR: String = "#aefe15"
    var PREMIUM_MOST_POPULAR_TEXT_COLOR: String = "#000000"
    var PREMIUM_MOST_POPULAR_GRADIENT_START_COLOR: String = "#5dff70"
    var PREMIUM_MOST_POPULAR_GRADIENT_END_COLOR: String = "#0cdd00"
    /**
     * A name key, not a resource id. getBackgroundImageIcon maps it to a drawable.
     */
    var PREMIUM_ICON_IMAGE: String = "ic_king"
    var PREMIUM_CHECKS_COLOR: String = "#aefe15"

    /**
     * Returns at once, because all work runs inside GlobalScope.launch. Any exception during
     * loading, parsing or the toInt conversion lands in the empty catch. The fields then keep
     * whatever they held at that moment, which can be a partial update if the exception came
     * midway through an entry.
     */
    fun getJsonParams(context: Context) {

            GlobalScope.launch {

                try {

                    val jsonCustomizerArray = loadJSONFromAsset(context)
                    for (jsonAds in jsonCustomizerArray) {

                        // Entries with no type_ads are skipped without comment.
                        if (jsonAds?.type_ads != null) {
                            // The Firebase value is converted again on every loop pass. A value
                            // that cannot be converted throws, and the outer catch ends the whole
                            // load.
                            val myNumber: Int = FirebaseHelper.premiumVersionAdsType.toInt()

                            // Every matching entry is applied, in list order. If two entries share
                            // a type, the later one wins for each field it sets. For example, with
                            // ads type 2, [{type_ads 2, button "#111"}, {type_ads 2, button null}]
                            // leaves the button colour at "#111".
                            if (jsonAds?.type_ads == myNumber) {

                                // Each assignment falls back to the field's current value through
                                // ?:. A JSON entry can therefore override just a few fields and
                                // leave the rest unchanged.
                                PREMIUM_SCREEN_TYPE = jsonAds?.screen_ads ?: PREMIUM_SCREEN_TYPE

                                PREMIUM_BACKGROUND_START_COLOR = jsonAds?.premium_background_start_color
                                    ?: PREMIUM_BACKGROUND_START_COLOR
                                PREMIUM_BACKGROUND_END_COLOR = jsonAds?.premium_background_end_color
                                    ?: PREMIUM_BACKGROUND_END_COLOR
                                PREMIUM_ALL_TEXT_COLOR =
                                    jsonAds?.premium_all_text_color ?: PREMIUM_ALL_TEXT_COLOR
                                PREMIUM_BUTTON_TEXT_COLOR =
                                    jsonAds?.premium_button_text_color ?: PREMIUM_BUTTON_TEXT_COLOR
                                PREMIUM_BUTTON_COLOR =
                                    jsonAds?.premium_button_color ?: PREMIUM_BUTTON_COLOR
                                PREMIUM_DISCOUNT_TEXT_COLOR = jsonAds?.premium_discount_text_color
                                    ?: PREMIUM_DISCOUNT_TEXT_COLOR
                                PREMIUM_TAG_DISCOUNT_COLOR = jsonAds?.premium_tag_discount_color
                                    ?: PREMIUM_TAG_DISCOUNT_COLOR
                                PREMIUM_MOST_POPULAR_TEXT_COLOR =
                                    jsonAds?.premium_most_popular_text_color
                                        ?: PREMIUM_MOST_POPULAR_TEXT_COLOR
                                PREMIUM_MOST_POPULAR_GRADIENT_START_COLOR =
                                    jsonAds?.premium_most_popular_gradient_start_color
                                        ?: PREMIUM_MOST_POPULAR_GRADIENT_START_COLOR
                                PREMIUM_MOST_POPULAR_GRADIENT_END_COLOR =
                                    jsonAds?.premium_most_popular_gradient_end_color
                                        ?: PREMIUM_MOST_POPULAR_GRADIENT_END_COLOR

                                PREMIUM_ICON_IMAGE =
                                    jsonAds?.premium_icon_image ?: PREMIUM_ICON_IMAGE

                                PREMIUM_CHECKS_COLOR =
                                    jsonAds?.premium_checks_color ?: PREMIUM_CHECKS_COLOR

                                PREMIUM_FIRST_CARD_SELECTOR_TEXT_COLOR =
                                    jsonAds?.premium_first_card_selector_text_color
                                        ?: PREMIUM_FIRST_CARD_SELECTOR_TEXT_COLOR
                                PREMIUM_FIRST_CARD_SELECTOR_COLOR =
                                    jsonAds?.premium_first_card_selector_color
                                        ?: PREMIUM_FIRST_CARD_SELECTOR_COLOR

                                PREMIUM_CARDS_SELECTOR_TEXT_COLOR =
                                    jsonAds?.premium_cards_selector_text_color
                                        ?: PREMIUM_CARDS_SELECTOR_TEXT_COLOR
                                PREMIUM_CARDS_SELECTOR_COLOR =
                                    jsonAds?.premium_cards_selector_color
                                        ?: PREMIUM_CARDS_SELECTOR_COLOR

                                PREMIUM_FIRST_BORDER_CARD_SELECTOR_COLOR =
                                    jsonAds?.premium_first_border_card_selector_color
                                        ?: PREMIUM_FIRST_BORDER_CARD_SELECTOR_COLOR
                                PREMIUM_BORDER_CARDS_SELECTOR_COLOR =
                                    jsonAds?.premium_border_cards_selector_color
                                        ?: PREMIUM_BORDER_CARDS_SELECTOR_COLOR

                                PREMIUM_DISCOUNT_TEXT_COLOR_2 =
                                    jsonAds?.premium_discount_text_color_2
                                        ?: PREMIUM_DISCOUNT_TEXT_COLOR_2
                                PREMIUM_TAG_DISCOUNT_COLOR_2 =
                                    jsonAds?.premium_tag_discount_color_2
                                        ?: PREMIUM_TAG_DISCOUNT_COLOR_2

                                PREMIUM_BUTTON_SELECTOR_TEXT_COLOR =
                                    jsonAds?.premium_button_selector_text_color
                                        ?: PREMIUM_BUTTON_SELECTOR_TEXT_COLOR

                                PREMIUM_CARROUSEL_CARD_TEXT_COLOR =
                                    jsonAds?.premium_carrousel_card_text_color
                                        ?: PREMIUM_CARROUSEL_CARD_TEXT_COLOR

                                PREMIUM_CARROUSEL_CARD_COLOR =
                                    jsonAds?.premium_carrousel_card_color
                                        ?: PREMIUM_CARROUSEL_CARD_COLOR

                                PREMIUM_CARROUSEL_CARD_SELECTED_TEXT_COLOR =
                                    jsonAds?.premium_carrousel_card_selected_text_color
                                        ?: PREMIUM_CARROUSEL_CARD_SELECTED_TEXT_COLOR

                                PREMIUM_CARROUSEL_CARD_SELECTED_COLOR =
                                    jsonAds?.premium_carrousel_card_selected_color
                                        ?: PREMIUM_CARROUSEL_CARD_SELECTED_COLOR

                            }
                        }

                    }

                    // Runs after the loop. An ads type of 0 forces screen type 0 even if a
                    // matching entry with type_ads 0 set screen_ads to something else.
                    if (FirebaseHelper.premiumVersionAdsType.toInt() == 0) {
                        PREMIUM_SCREEN_TYPE = 0
                    }
                } catch (e: Exception) {

                }

            }

    }

    /**
     * Reads premium/premium_version.json from the app assets and parses it with Gson into a list
     * of PremiumCustomizerAds. Callers treat the elements as possibly null.
     */
    private fun loadJSONFromAsset(context: Context): ArrayList<PremiumCustomizerAds> {

        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic list type at runtime, which Gson
        // needs to build typed elements rather than maps.
        val listType = object : TypeToken<ArrayList<PremiumCustomizerAds?>?>() {}.type
        // Declared lateinit because it is only assigned inside the try block.
        lateinit var jsonString: String
        try {
            jsonString =
                context.assets.open("premium/premium_version.json").bufferedReader().use {
                    it.readText()
                }
        } catch (ioException: IOException) {
        }

        // If the asset read failed, jsonString was never assigned. Reading it here then throws,
        // and that exception reaches the catch in getJsonParams.
        return gson.fromJson(jsonString, listType)
    }

    /**
     * Returns the drawable for the current PREMIUM_ICON_IMAGE, so the result depends on whether
     * loading has finished. For example, "ic_ads_red" gives R.drawable.ic_ads_red. Any unlisted
     * name, including a misspelled one from the JSON, falls back to R.drawable.ic_king_new, the
     * same drawable as "ic_king".
     */
    fun getBackgroundImageIcon() : Int {

        return when (PREMIUM_ICON_IMAGE) {
            "ic_king" ->
                R.drawable.ic_king_new
            "ic_ads" ->
                R.drawable.ic_ads_new
            "ic_ads_black" ->
                R.drawable.ic_ads_black
            "ic_ads_red" ->
                R.drawable.ic_ads_red
            else -> R.drawable.ic_king_new
        }

    }

}
