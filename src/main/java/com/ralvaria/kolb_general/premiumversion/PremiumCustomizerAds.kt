/*
 * Holds one parsed set of premium-screen appearance settings: two integer values and a set of
 * string values whose JSON keys name colors, an icon image and card, button and carousel parts.
 * Each property is filled by Gson from the key in its SerializedName annotation, and the class has
 * no methods of its own. Other code reads the values after parsing.
 */
package com.ralvaria.kolb_general.premiumversion

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must allow a null for any key that is absent or holds
 * JSON null. The annotations fix the JSON key for each property, so renaming a property leaves
 * parsing unchanged, but changing an annotation string breaks matching with existing JSON. The
 * keys ending in _2 are separate from their unsuffixed partners and are parsed independently. As a
 * data class, two instances with equal values compare equal.
 */
data class PremiumCustomizerAds(
    @SerializedName("type_ads") val type_ads: Int?,
    @SerializedName("screen_ads") val screen_ads: Int?,
    @SerializedName("premium_background_start_color") val premium_background_start_color: String?,
    @SerializedName("premium_background_end_color") val premium_background_end_color: String?,
    @SerializedName("premium_all_text_color") val premium_all_text_color: String?,
    @SerializedName("premium_button_text_color") val premium_button_text_color: String?,
    @SerializedName("premium_button_color") val premium_button_color: String?,
    @SerializedName("premium_discount_text_color") val premium_discount_text_color: String?,
    @SerializedName("premium_tag_discount_color") val premium_tag_discount_color: String?,
    @SerializedName("premium_most_popular_text_color") val premium_most_popular_text_color: String?,
    @SerializedName("premium_most_popular_gradient_start_color") val premium_most_popular_gradient_start_color: String?,
    @SerializedName("premium_most_popular_gradient_end_color") val premium_most_popular_gradient_end_color: String?,
    @SerializedName("premium_icon_image") val premium_icon_image: String?,
    @SerializedName("premium_checks_color") val premium_checks_color: String?,

    @SerializedName("premium_first_card_selector_text_color") val premium_first_card_selector_text_color: String?,
    @SerializedName("premium_first_card_selector_color") val premium_first_card_selector_color: String?,
    @SerializedName("premium_cards_selector_text_color") val premium_cards_selector_text_color: String?,
    @SerializedName("premium_cards_selector_color") val premium_cards_selector_color: String?,
    @SerializedName("premium_first_border_card_selector_color") val premium_first_border_card_selector_color: String?,
    @SerializedName("premium_border_cards_selector_color") val premium_border_cards_selector_color: String?,

    @SerializedName("premium_discount_text_color_2") val premium_discount_text_color_2: String?,
    @SerializedName("premium_tag_discount_color_2") val premium_tag_discount_color_2: String?,

    @SerializedName("premium_carrousel_card_text_color") val premium_carrousel_card_text_color: String?,
    @SerializedName("premium_carrousel_card_color") val premium_carrousel_card_color: String?,
    @SerializedName("premium_button_selector_text_color") val premium_button_selector_text_color: String?,
    @SerializedName("premium_carrousel_card_selected_text_color") val premium_carrousel_card_selected_text_color: String?,
    @SerializedName("premium_carrousel_card_selected_color") val premium_carrousel_card_selected_color: String?,

)
