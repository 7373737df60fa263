/*
 * Describes a loop as served by the API, exposed through ContentItem. Besides the full
 * constructor, there is a shorter form matching a stored loop and an id-only placeholder.
 */
package com.ralvaria.kolb_general.api.dto.loops

import androidx.annotation.Keep

import content.ContentItem

@Keep
open class LoopDTO(
    val category: String,
    override var id: Int,
    override var genre: String,
    var genre_new: String,
    val bpm: Int,
    override var date:  String,
    override val name:  String,
    var url_file:  String,
    val url_thumbnail:  String,
    val url_thumbnail_2:  String,
    override var count_click:  Int,
    var time_signature: Int = 4,
    var anacruse: Int = 0,
    override val difficulty: Int,
) : ContentItem {

    /**
     * The flat copy's form (api/dto/LoopDTO), as a stored loop is read back: no second thumbnail,
     * difficulty 0.
     */
    constructor(category: String, id: Int, genre: String, genre_new: String, bpm: Int, date: String, name: String,
                url_file: String, url_thumbnail: String, count_click: Int, time_signature: Int, anacruse: Int) :
            this(category, id, genre, genre_new, bpm, date, name, url_file, url_thumbnail, "", count_click, time_signature, anacruse, 0)

    /**
     * Placeholder carrying only an id. Every string is empty and every number is 0, except
     * time_signature, which keeps 4 to match the main constructor's default.
     */
    constructor(id: Int) : this(
        category = "",
        id = id,
        genre = "",
        genre_new = "",
        bpm = 0,
        date = "",
        name = "",
        url_file = "",
        url_thumbnail = "",
        url_thumbnail_2 = "",
        count_click = 0,
        time_signature = 4,
        anacruse = 0,
        difficulty = 0
    )

}
