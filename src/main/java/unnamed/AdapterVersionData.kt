package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Data class to represent the Adapter Version, using Gson for deserialization.
 */
data class AdapterVersionData(
    @SerializedName("adapter_version")
    val adapterVersion: String?,
    @SerializedName("sdk_version")
    val sdkVersion: String?
)
