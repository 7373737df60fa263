/*
 * Describes a lesson as served by the API and read through Gson, and exposes it to generic listing
 * code through ContentItem. @Keep keeps the names intact for reflection.
 */
package com.ralvaria.kolb_general.api.dto.lesson

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import content.ContentItem

import unnamed.TabNote as LessonNote

@Keep
open class LessonDTO(
    val app: String,
    override val id: Int,
    override val difficulty: Int,
    override var genre: String,
    override val date: String,
    override val name: String,
    var kit: Int,
    var url_file: String,
    var url_thumbnail: String,
    @SerializedName("url_thumbnail_2")
    var url_thumbnail_2: String,
    override var count_click: Int,
    val url_youtube: String,
    val likes: Int,
    val accessory: Int,
    var internal: Boolean,
    var tune: Int?,
    var letRing: Int?,
    @SerializedName("notes")
    var notes: ArrayList<LessonNote>,
    @SerializedName("strings")
    var strings: Int?,
    @SerializedName("bpm")
    var bpm: Int? = null,
    ) : ContentItem {

    /**
     * Builds a placeholder holding only an id. Strings are empty, numbers are 0 and notes are an
     * empty list. strings is 4, and bpm keeps its null default while tune and letRing are 0.
     */
    constructor(id: Int) : this(
        app = "",
        id = id,
        difficulty = 0,
        genre = "",
        date = "",
        name = "",
        kit = 0,
        url_file = "",
        url_thumbnail = "",
        url_thumbnail_2 = "",
        count_click = 0,
        url_youtube = "",
        likes = 0,
        accessory = 0,
        internal = false,
        tune = 0,
        letRing = 0,
        notes = arrayListOf<LessonNote>(),
        strings = 4
    )

}
