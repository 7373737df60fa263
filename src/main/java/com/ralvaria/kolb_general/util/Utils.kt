@file:JvmName("Utils")

package com.ralvaria.kolb_general.util

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun openDrumTilesKit(context: Fragment, id: String) {
    // a random value is appended to the link as checksum
    val random = Random.nextInt()
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("drumtiles://openkit?id=$id&checksum=${random}")
    )
    intent.setPackage("com.ralvaria.drumtiles")
    // If the target app is absent or cannot take the link, the store page for it is opened
    // instead; that second start is not guarded.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("market://details?id=com.ralvaria.drumtiles")
        context.startActivity(intent)
    }
}

/**
 * Build a continuation that reports the outcome of a coroutine to a callback.
 *
 * @param onFinished called with the result, or with null and the exception on failure.
 * @param dispatcher is the coroutine context of the continuation.
 */
@JvmOverloads
fun <R> genContinuation(
    onFinished: (R?, error: Throwable?) -> Unit,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
): Continuation<R> = object : Continuation<R> {

    override val context: CoroutineContext
        get() = dispatcher

    override fun resumeWith(result: Result<R>) {
        try {
            // A failed result always yields a null value together with its exception; a success
            // yields the value and a null exception.
            onFinished(
                if (result.isFailure) null else result.getOrNull(),
                result.exceptionOrNull()
            )
        } catch (e: Exception) {
            /**
             * exceptions thrown by onFinished are ignored
             */
        }
    }
}
