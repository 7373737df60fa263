package unnamed

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Immutable state object representing the count of events.
 *
 * The count is split into a baseline and per-key contributions.
 * All mutations result in a new instance of `EventCounter`.
 *
 * @property baseline The count that is not tied to a specific key. It grows when an observed total
 *   exceeds the counter's own total.
 * @property contributions A map where keys identify a source of events and values are the number
 *   of events attributed to that key.
 * @property initialized Indicates if the counter has had its baseline raised at least once.
 */
data class EventCounter(
  @field:JsonName("baseline") val baseline: Int = 0,
  @field:JsonName("contributions") val contributions: Map<String, Int> = emptyMap(),
  @field:JsonName("initialized") val initialized: Boolean = false,
) {

  /** Returns the total clamped to non-negative [Int] values. */
  fun total(): Int {
    // Negative contributions count as zero, and the sum is done in Long and capped at
    // Int.MAX_VALUE, so the total cannot overflow.
    val contributionsTotal =
      contributions.orEmpty().values.sumOf { it.coerceAtLeast(0).toLong() }.coerceAtMost(Int.MAX_VALUE.toLong())

    return (baseline.coerceAtLeast(0).toLong() + contributionsTotal)
      .coerceAtMost(Int.MAX_VALUE.toLong())
      .toInt()
  }

  /**
   * Increments the counter by one for a given key.
   *
   * If the observed count is larger than the current total, the difference is first absorbed into
   * the baseline.
   *
   * @param i The observed total count.
   * @param mapKey The key for the contributions map.
   * @return A new `EventCounter` with the updated baseline and contributions.
   */
  fun increment(i: Int, mapKey: String): EventCounter {
    // Increment the count associated with the key, clamped to an Int.
    val newTransactionCount = (contributions[mapKey] ?: 0).toLong() + 1L
    // A key already at Int.MAX_VALUE stays there instead of wrapping negative.
    val safeNewTransactionCount = newTransactionCount.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    // Add the part of the observed count that the total does not cover to the baseline.
    val newBaseline = (i - total()).coerceAtLeast(0) + baseline

    // When the map is empty a fresh single-entry map is used. Otherwise the map is copied, so this
    // instance is never mutated.
    val newContributions =
      if (contributions.isEmpty()) {
        mapOf(mapKey to safeNewTransactionCount)
      } else {
        LinkedHashMap(contributions).apply { put(mapKey, safeNewTransactionCount) }
      }
    return copy(
      baseline = newBaseline,
      contributions = newContributions,
      initialized = initialized,
    )
  }

  /**
   * Combines two counters by taking the larger baseline and, for each key, the larger value. Blank
   * keys and non-positive values are dropped from both sides. The initialized flag is the OR of
   * the two.
   */
  fun merge(m: EventCounter): EventCounter {
    val mergedContributions = LinkedHashMap<String, Int>()

    contributions.orEmpty().forEach { (key, value) ->
      if (key.isNotBlank() && value > 0) {
        mergedContributions[key] = value
      }
    }
    val currentContributions = m.contributions.orEmpty()
    currentContributions.forEach { (key, currentValue) ->
      if (
        key.isNotBlank() &&
          currentValue > 0
      ) {
        val existingValue = mergedContributions[key] ?: 0
        mergedContributions[key] = maxOf(existingValue, currentValue)
      }
    }
    val maxBaseline = maxOf(0, baseline, m.baseline)
    // Fields outside the three set here come from m.
    return m.copy(
      baseline = maxBaseline,
      contributions = mergedContributions,
      initialized =
        initialized ||
          m.initialized,
    )
  }

  /**
   * Raises the baseline to a given value and marks the counter as initialized. The baseline will
   * never decrease. A counter that is already initialized is returned unchanged.
   *
   * @param i The value to set as the new baseline, if it is greater than the current one.
   * @return A new `EventCounter` instance with the potentially updated baseline.
   */
  fun raiseBaseline(i: Int): EventCounter {
    // Once initialized, later calls are ignored even if a larger value is given.
    if (initialized) return this
    return copy(baseline = maxOf(0, baseline, i), initialized = true)
  }
}
