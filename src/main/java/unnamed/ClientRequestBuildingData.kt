/*
 * A Gson-mapped holder for request-building data; every property is nullable and defaults to null,
 * so keys absent from the JSON stay null, and @SerializedName maps snake_case keys such as
 * post_body onto camelCase properties.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClientRequestBuildingData(
    @SerializedName("signals")
    var signals: Signals? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("post_body")
    var postBody: String? = null,
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("cookies_include")
    var cookiesInclude: Boolean? = null,
    @SerializedName("request_id")
    var requestId: String? = null,
    @SerializedName("params")
    var params: String? = null,
    @SerializedName("c_params")
    var cParams: String? = null,
) {
}
