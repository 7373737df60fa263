/*
 * Immutable record of request and session statistics whose properties carry JsonName keys for
 * serialization. equals, hashCode and toString are written by hand, and all three cover the same
 * six properties. equals checks them in declaration order and stops at the first difference.
 * hashCode folds them in that same order with a factor of 31, so objects that are equal also hash
 * equally. toString lists them as label=value pairs.
 */
package unnamed

class AppStats(
    @field:JsonName("seq_num")
    val sequenceNumber: String,
    @field:JsonName("preqs")
    val priorRequestCount: Int,
    @field:JsonName("preqs_in_session")
    val priorRequestInSessionCount: Int,
    @field:JsonName("time_in_session")
    val timeInSessionMillis: Long,
    @field:JsonName("preqs_by_format")
    val priorRequestCountByFormat: Map<String, Int>,
    @field:JsonName("consent_form_action_identifier")
    val consentFormActionIdentifier: Int,
) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppStats) {
            return false
        }
        val stats = other
        if (sequenceNumber != stats.sequenceNumber) {
            return false
        }
        if (priorRequestCount != stats.priorRequestCount) {
            return false
        }
        if (priorRequestInSessionCount != stats.priorRequestInSessionCount) {
            return false
        }
        if (timeInSessionMillis != stats.timeInSessionMillis) {
            return false
        }
        // Map equality follows the Map contract: the same key-value pairs, whatever the
        // implementation or iteration order.
        if (priorRequestCountByFormat != stats.priorRequestCountByFormat) {
            return false
        }
        return consentFormActionIdentifier == stats.consentFormActionIdentifier
    }
    
    override fun hashCode(): Int {
        val seqHash = sequenceNumber.hashCode() * 31
        val withCount = ForwardingFuture.combineHash(priorRequestCount, seqHash)
        val withTime = StringBuilderUtil.combine(ForwardingFuture.combineHash(priorRequestInSessionCount, withCount), 31, timeInSessionMillis)
        // The map hash is added before the multiply, which keeps its contribution
        // position-dependent. The consent identifier is then added unscaled as the last term.
        val withFormats = (priorRequestCountByFormat.hashCode() + withTime) * 31
        return consentFormActionIdentifier.hashCode() + withFormats
    }

    override fun toString(): String {
        return MessageFormatter.builderOf("AppStats(sequenceNumber=",priorRequestCount,sequenceNumber,", priorRequestCount=", ", priorRequestInSessionCount=")
            .append(priorRequestInSessionCount)
            .append(", timeInSessionMilliseconds=")
            .append(timeInSessionMillis)
            .append(", priorRequestCountByFormat=")
            .append(priorRequestCountByFormat)
            .append(", numberOfConsentFormsShown=")
            .append(consentFormActionIdentifier)
            .append(")")
            .toString()
    }
}
