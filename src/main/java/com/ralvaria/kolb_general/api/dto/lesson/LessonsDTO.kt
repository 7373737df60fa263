/*
 * Pairs a status with lesson entries, and is Serializable with mutable fields.
 */
package com.ralvaria.kolb_general.api.dto.lesson

import androidx.annotation.Keep
import unnamed.KitInfo
import java.io.Serializable

@Keep
class LessonsDTO (
    var status: String,
    var lessons: List<KitInfo>
) : Serializable
