package unnamed

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Provides the status of a mediation adapter and its configuration.
 */
class MediationAdapterStatus(
    /** Adapter name. */
    @JsonKey("Adapter") val adapterName: String,
    /** Latency. */
    @JsonKey("Latency") private val latency: Long,
    /** Error. May be null. */
    @JsonKey("Error") val error: ApiError?,
    /** The credentials used for mediation for the ad source. */
    @JsonKey("Credentials") val credentials: Bundle,
    /** Name of the ad source. */
    @JsonKey("Ad Source Name") val adSourceName: String,
    /** The ID of the ad source. */
    @JsonKey("Ad Source ID") val adSourceId: String,
    /** Name of the ad source instance belonging to the ad source. */
    @JsonKey("Ad Source Instance Name") val adSourceInstanceName: String,
    /** The ID of the ad source instance. */
    @JsonKey("Ad Source Instance ID") val adSourceInstanceId: String,
) {
    /** Latency. */
    public fun getLatency(): Long = latency

    /** Copy with the latency reset to 0 and the error cleared. */
    public fun withoutLatency(): MediationAdapterStatus =
        MediationAdapterStatus(
            adapterName = adapterName,
            latency = 0,
            error = null,
            credentials = credentials,
            adSourceName = adSourceName,
            adSourceId = adSourceId,
            adSourceInstanceName = adSourceInstanceName,
            adSourceInstanceId = adSourceInstanceId,
        )

    /**
     * Compares every field, latency and error included, so two statuses that differ only in
     * latency are unequal; withoutLatency() evens them out.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediationAdapterStatus) {
            return false
        }

        if (adapterName != other.adapterName) {
            return false
        }
        if (latency != other.latency) {
            return false
        }
        if (error != other.error) {
            return false
        }
        if (credentials != other.credentials) {
            return false
        }
        if (adSourceName != other.adSourceName) {
            return false
        }
        if (adSourceId != other.adSourceId) {
            return false
        }
        if (adSourceInstanceName != other.adSourceInstanceName) {
            return false
        }
        if (adSourceInstanceId != other.adSourceInstanceId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = adapterName.hashCode()
        // Each step folds one more field into the running value with a factor of 31, in the same
        // field order that equals uses.
        result = HashCombiner.addLong(result * 31, 31, latency)
        // A null error contributes 0, so a null error and an error whose hash is 0 hash alike.
        result = (result + (error?.hashCode() ?: 0)) * 31
        result = (credentials.hashCode() + result) * 31
        result = HashMixer.addString(adSourceName, result)
        result = HashMixer.addString(adSourceId, result)
        result = HashMixer.addString(adSourceInstanceName, result)
        // The last field is added without a further multiply.
        result = result + adSourceInstanceId.hashCode()
        return result
    }

    /**
     * Prints the status as JSON with display names such as "Ad Source Name", writes null fields
     * explicitly, and handles the Bundle through the Android Bundle adapter factory.
     */
    override fun toString(): String {
        val builder = JsonBuilder()
        builder.registerAdapterFactory(AndroidBundleTypeAdapterFactory())
        builder.namingPolicy = NamingPolicy.DISPLAY
        builder.serializeNulls = true
        return JsonPrinter(builder).toJson(this)
    }
}
