/*
 * Holds the settings for a premium screen, read from JSON by Gson: two integer codes, type_ads and
 * screen_ads, followed by string values for colors, gradient start and end colors, and an icon
 * image. Every property is nullable, so a key absent from the input leaves its property null, and
 * callers must handle that before using any value.
 */
package com.ralvaria.kolb_general.screencustomizer

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property's SerializedName key, imported under the alias b_2, matches the property name
 * exactly, so renaming a property leaves its JSON key unchanged, while editing a key string
 * changes the input that property reads. Being a data class, it gets equals, hashCode, copy and
 * toString from all of these constructor properties.
 */
data class PremiumCustomizerAds(
    @b_2("type_ads") val type_ads: Int?,
    @b_2("screen_ads") val screen_ads: Int?,
    @b_2("premium_background_start_color") val premium_background_start_color: String?,
    @b_2("premium_background_end_color") val premium_background_end_color: String?,
    @b_2("premium_all_text_color") val premium_all_text_color: String?,
    @b_2("premium_button_text_color") val premium_button_text_color: String?,
    @b_2("premium_button_color") val premium_button_color: String?,
    @b_2("premium_discount_text_color") val premium_discount_text_color: String?,
    @b_2("premium_tag_discount_color") val premium_tag_discount_color: String?,
    @b_2("premium_most_popular_text_color") val premium_most_popular_text_color: String?,
    @b_2("premium_most_popular_gradient_start_color") val premium_most_popular_gradient_start_color: String?,
    @b_2("premium_most_popular_gradient_end_color") val premium_most_popular_gradient_end_color: String?,
    @b_2("premium_icon_image") val premium_icon_image: String?,
    @b_2("premium_checks_color") val premium_checks_color: String?,
    @b_2("premium_first_card_selector_text_color") val premium_first_card_selector_text_color: String?,
    @b_2("premium_first_card_selector_color") val premium_first_card_selector_color: String?,
    @b_2("premium_first_card_selector_color_2") val premium_first_card_selector_color_2: String?,
    @b_2("premium_cards_selector_text_color") val premium_cards_selector_text_color: String?,
    @b_2("premium_cards_selector_color") val premium_cards_selector_color: String?,
    @b_2("premium_cards_selector_color_2") val premium_cards_selector_color_2: String?,
    @b_2("premium_first_border_card_selector_color") val premium_first_border_card_selector_color: String?,
    @b_2("premium_border_cards_selector_color") val premium_border_cards_selector_color: String?,
    @b_2("premium_discount_text_color_2") val premium_discount_text_color_2: String?,
    @b_2("premium_tag_discount_color_2") val premium_tag_discount_color_2: String?,
    @b_2("premium_carrousel_card_text_color") val premium_carrousel_card_text_color: String?,
    @b_2("premium_carrousel_card_color") val premium_carrousel_card_color: String?,
    @b_2("premium_button_selector_text_color") val premium_button_selector_text_color: String?,
    @b_2("premium_carrousel_card_selected_text_color") val premium_carrousel_card_selected_text_color: String?,
    @b_2("premium_carrousel_card_selected_color") val premium_carrousel_card_selected_color: String?,



    )
