/*
 * Carries one kit's settings, with per-pad KitConfigItemDTO entries in a map keyed by string.
 */
package com.ralvaria.kolb_general.api.dto

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class KitConfigDTO (
    val id : Int,
    val name : String,
    val groupBEnabled: Boolean,
    val youtubeURL: String,
    val pads : HashMap<String, KitConfigItemDTO>)
