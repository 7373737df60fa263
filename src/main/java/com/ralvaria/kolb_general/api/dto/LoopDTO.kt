/*
 * Describes one loop's metadata and file URLs, and implements j_2 through the overridden id,
 * genre, date, name and count_click properties.
 */
package com.ralvaria.kolb_general.api.dto

import androidx.annotation.Keep
import db.j_2

@Keep
open class LoopDTO constructor(
    val category: String,
    override var id: Int,
    override var genre: String,
    open var genre_new: String,
    val bpm: Int,
    override var date: String,
    override val name: String,
    val url_file: String,
    val url_thumbnail: String,
    override var count_click: Int,
    var time_signature: Int = 4,
    var anacruse: Int = 0
): j_2 {
    /**
     * Builds a loop with only the id set: empty strings, zero bpm and clicks, time_signature 4 and
     * anacruse 0.
     */
    constructor(id: Int) : this("", id, "", "", 0, "", "", "", "", 0, 4, 0)
}
