/*
 * Config flow helpers: one logs a read failure and emits the default values, the other emits the
 * first value not equal to EMPTY, or EMPTY when all are.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

suspend fun reportConfigError(collector: FlowCollector<Any?>, cause: Throwable) {
    Log.w("FirebaseSessions", "Failed to read config values: $cause")
    collector.emit(ConfigErrors.defaultValues)
}

suspend fun emitFirstValue(collector: FlowCollector<Any?>, values: Array<ConfigValue>) {
    val empty = ConfigValues.EMPTY
    var chosen: ConfigValue? = null
    for (value in values) {
        if (value != empty) {
            chosen = value
            break
        }
    }
    collector.emit(chosen ?: empty)
}
