package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable so an unknown network state can be left out.
 */
data class NetworkSignals @JvmOverloads constructor(
    // Active network state.
    @SerializedName("active_network_state")
    var activeNetworkState: Int? = null,

    // Whether the active network is metered.
    @SerializedName("active_network_metered")
    var isActiveNetworkMetered: Boolean? = null,
)
