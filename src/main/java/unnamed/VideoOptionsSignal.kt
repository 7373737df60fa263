/*
 * Gson-serialized video options. By default the video starts muted, and neither click-to-expand
 * nor custom controls are requested.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

data class VideoOptionsSignal(

    @JsonKey("startMuted") var startMuted: Boolean = true,
    @JsonKey("clickToExpandRequested") var clickToExpandRequested: Boolean = false,
    @JsonKey("customControlsRequested") var customControlsRequested: Boolean = false

)
