/*
 * Holds an optional coarse position with timestamp and radius, all nullable.
 */
package unnamed

data class CoarseLocation(
    @ry3("cllt")
    var latitude: Double? = null,

    @ry3("cllg")
    var longitude: Double? = null,

    @ry3("clts")
    var timestamp: Long? = null,

    @ry3("clrd")
    var radius: Float? = null
)
