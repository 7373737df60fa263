/*
 * A base list item holding an optional name and id, whose myType subclasses override.
 */
package com.ralvaria.kolb_general.records

open class SongSuperType(
    var name: String? = null,
    open var id: Long? = null ) {

    open val myType: String
        get() = "SongSuperType"

}
