package unnamed

class RatioProvider(private val first: RatioSource, private val second: RatioSource) {
    // Falls back to 1.0 when neither source holds a value within [0, 1]
    fun getRatio(): Double {
        // Values outside [0, 1] are skipped, so the second source is tried next.
        first.getRatioValue()?.toDouble()?.takeIf { it in 0.0..1.0 }?.let { return it }
        second.getRatioValue()?.toDouble()?.takeIf { it in 0.0..1.0 }?.let { return it }
        return 1.0
    }

    /**
     * Fetches one after the other; the second waits until the first completes.
     */
    suspend fun fetchRatio() {
        first.fetch()
        second.fetch()
    }
}
