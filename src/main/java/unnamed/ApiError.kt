/*
 * Holds an error's code, message and domain, each tagged with @ry3, and renders itself in toString
 * through a builder given a naming policy and a flag.
 */
package unnamed

import java.util.Objects

data class ApiError(
    @ry3("Code") override val code: Int,
    @ry3("Message") override val message: String,
    @ry3("Domain") override val domain: String,
): CornerTreatment() {
    override fun toString(): String {
        val gsonBuilder = zo1()
        val namingPolicy = ch1.e
        Objects.requireNonNull(namingPolicy)
        gsonBuilder.f = namingPolicy
        gsonBuilder.e = true
        val gson = yo1(gsonBuilder)
        return gson.i(this)
    }
}
