/*
 * Holds the fields of a config loading request, each serialized by Gson under the JSON key in its
 * annotation, such as pn for packageName.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class ConfigLoaderRequest(

    @JsonKey("app_id") val appId: String,
    @JsonKey("ad_unit_id") val adUnitId: String?,
    @JsonKey("is_init") val isCalledFromInit: Boolean,
    @JsonKey("pn") val packageName: String,
    @JsonKey("version") val versionCode: Int?,
    @JsonKey("js") val afmaVersion: String,
    @JsonKey("experiment_ids") val experimentIds: String,
    @JsonKey("inspector_enabled") val inspectorEnabled: Boolean

)
