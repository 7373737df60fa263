package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads through [DataRepository.load]. A failure becomes a [LoadError] carrying
 * [fallbackCode], or the status source's current code when [refresh] is set.
 */
suspend fun DataRepository.loadWithFallback(refresh: Boolean, fallbackCode: Int): Pair<LoadResult, Boolean> {
    // Any Throwable other than cancellation, not only exceptions, becomes a LoadError rather than propagating.
    val result: LoadResult = try {
        load(refresh)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        var code = fallbackCode
        if (refresh) {
            code = statusSource().current()
        }
        LoadError(e, code)
    }
    // The refresh flag is returned alongside so callers know which code source was used.
    return result to refresh
}

/**
 * Fetches the current value and pairs it with [fallbackCode], or with the
 * status source's current code when [refresh] is set.
 */
suspend fun DataRepository.fetchWithStatus(refresh: Boolean, fallbackCode: Int): CachedState {
    val value = fetcher.fetch(FetchRequest(3, null))
    var code = fallbackCode
    if (refresh) {
        code = statusSource().current()
    }
    // A null value gets hash 0 in the cached state.
    return CachedState(value?.hashCode() ?: 0, code, value)
}
