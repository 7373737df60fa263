/*
 * Describes a lesson whose fields are all nullable and default to null; it is open for
 * subclassing.
 */
package com.ralvaria.kolb_general.records

open class Lesson(
        val name: String? = null,
        val id: Int? = null,
        val level: Int? = null,
        val youtubeLink: String? = null,
        val thumbnail: Int? = null,
        val file: String? = null
)
