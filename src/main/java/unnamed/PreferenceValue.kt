/*
 * Describes one preference entry for Gson: a type string, one nullable field per value kind,
 * including a string set carried as a list, and an update time in milliseconds.
 */
package unnamed

import com.google.gson.annotations.SerializedName as ry3

data class PreferenceValue(
    @ry3("type")
    val type: String = "",

    @ry3("booleanValue")
    val booleanValue: Boolean? = null,

    @ry3("intValue")
    val intValue: Int? = null,

    @ry3("longValue")
    val longValue: Long? = null,

    @ry3("floatValue")
    val floatValue: Float? = null,

    @ry3("stringValue")
    val stringValue: String? = null,

    @ry3("stringSetValue")
    val stringSetValue: List<String>? = null,

    @ry3("updatedAtMillis")
    val updatedAtMillis: Long = 0L
)
