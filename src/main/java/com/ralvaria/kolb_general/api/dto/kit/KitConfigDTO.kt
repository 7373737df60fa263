/*
 * Holds one kit's configuration: its name, YouTube link, optional genre, and per-pad settings
 * keyed by string.
 */
package com.ralvaria.kolb_general.api.dto.kit

import androidx.annotation.Keep
import java.util.HashMap

@Keep
data class KitConfigDTO(
    val id: Int,
    val name: String,
    val groupBEnabled: Boolean,
    val youtubeURL: String,
    val pads: HashMap<String, KitConfigItemDTO>,
    val genre: String?
)
