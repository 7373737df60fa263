/*
 * Holds an API error as a code, a message and optional response info, compares and hashes
 * instances by all three values, and renders itself as JSON in toString. equals and hashCode read
 * the same three fields, so equal errors hash alike, while toString builds a fresh converter on
 * each call.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import java.util.Objects
import com.google.gson.annotations.SerializedName as JsonName

class ApiError2 (


    @JsonName("Code")
    private val code: ErrorCode,

    @JsonName("Message")
    private val message: String,

    @JsonName("Response Info")
    private val responseInfo: AdResponseInfo?

) : ErrorBase() {
    // Manually implement equals, hashCode, and toString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiError2) return false

        // Check if the other object has the same properties
        return code == other.code &&
                message == other.message &&
                responseInfo == other.responseInfo
    }

    override fun hashCode(): Int {
        var result = code.hashCode() * 31
        result = Hashing.mix(message, result)
        // A null responseInfo adds 0. This matches equals, where two null values compare equal.
        result += responseInfo?.hashCode() ?: 0
        return result
    }

    fun errorCode(): ErrorCode {
        return code
    }

    fun errorMessage(): String {
        return message
    }

    override fun toString(): String {
        val builder = JsonConverterBuilder()
        builder.registerFactory(AndroidBundleTypeAdapterFactory())
        val adapter = ErrorCodeAdapter()
        val codeType = TypeDescriptor<ErrorCode>(ErrorCode::class.java)
        val matchRawType = codeType.type === codeType.rawType
        // Registers ErrorCodeAdapter for the ErrorCode type so the code field is written through
        // that adapter. The last argument is true only when the descriptor's type and raw type are
        // the same object.
        builder.factories.add(ExactTypeFactory(adapter, codeType, matchRawType))
        val policy = NamingPolicy.PRESET
        Objects.requireNonNull(policy)
        builder.namingPolicy = policy
        // Nulls are written, so an absent responseInfo still appears in the output.
        builder.serializeNulls = true
        return JsonConverter(builder).toJson(this)
    }
}
