/*
 * Runs one load with a timeout. a() copies the base class's fields into the request held by the
 * s24 config and calls c() on k. It then waits on an nd1 block under a flag-controlled limit. A
 * u21 result is wrapped in il1. A timeout or an m21 result is passed to j together with a value
 * from e.a(), and is returned inside fe0.
 */
package dramerex

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import unnamed.co5
import unnamed.cr5
import unnamed.fe0
import unnamed.h43
import unnamed.lq5
import unnamed.nd1
import unnamed.te1
import unnamed.x0
import unnamed.x65

class ll1(
    s: String,
    n: Int,
    val e: cc,
    val f: co5,
    val g: em2,
    val h: s24,
    lq: lq5,
    val i: iz0,
    val j: x65
) : x0(s, n, h, lq) {
    suspend fun a(): Any {
        val config = c as s24
        val holder = p24.a()
        holder.a = config
        val request = config.b
        request.a = d as String
        request.c = b
        (k as lq5).c()
        val result = try {
            // Load timeout comes from the flag store, five minutes by default
            val timeout = i.a("gads:load_timeout:milliseconds", 5.minutes) { millis: Long -> millis.milliseconds } as Duration
            withTimeout(timeout, nd1(this, null, 9.toByte())) as cr5
        } catch (timeoutException: TimeoutCancellationException) {
            val h = e.a()
            val err = v21(timeoutException, 1)
            j.a(err, h)
            return fe0(h43(err, h), 2.toByte())
        }
        // The when has no else branch, so cr5 must have only the u21 and m21 cases for this to
        // compile.
        return when (result) {
            is u21 -> il1(result.b as te1, this, 0.toByte())
            is m21 -> {
                val h = e.a()
                j.a(result, h)
                fe0(h43(result, h), 2.toByte())
            }
        }
    }
}
