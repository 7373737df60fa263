/*
 * Holds preference values keyed by name and their update time in milliseconds, mapped to JSON
 * through Gson field names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PreferencesData(
    @SerializedName("values")
    val values: Map<String, PreferenceValue> = emptyMap(),

    @SerializedName("updatedAtMillis")
    val updatedAtMillis: Long = 0L,
)
