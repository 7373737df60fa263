/*
 * Suspend helpers that either wait a delay, clear the pending reference and then perform the
 * action, or pass a time value into a target's call, wrapped in a handler request or a
 * TimeoutValue.
 */
package unnamed

import kotlinx.coroutines.delay

/** Waits [delayMs], then clears the pending reference and performs the action. */
suspend fun DelayedAction.runAfter(delayMs: Long) {
    delay(delayMs)
    pending = null
    perform()
}

suspend fun dispatchAt(target: dramerex.ld2, time: Long) {
    target.a(time, null, null, false)
}

suspend fun dispatchTimeout(holder: AdComponentHolder, time: Long) {
    val component = holder.component as dramerex.e62
    (component.c.get() as SuspendHandler).handle(dramerex.c62(time, null))
}

suspend fun dispatchState(target: dramerex.i90, time: Long) {
    target.a(target.m, target.o, TimeoutValue(time))
}
