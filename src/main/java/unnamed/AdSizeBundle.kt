/*
 * Holds a width, a height and a fluid-height flag, each mapped to a JSON field name through Gson.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonName

public data class AdSizeBundle(
    @JsonName("width") public val width: Int,
    @JsonName("height") public val height: Int,
    @JsonName("is_fluid_height") public val isFluid: Boolean
)
