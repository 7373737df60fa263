/*
 * Lays out an activity's content and renders one-dimensional barcodes, and its companion holds
 * static helpers for click-listener hooks, event logging, context and coroutine utilities, log
 * tags, reflection lookups, hashing, duration text and run filling. installContent sets a new
 * LinearLayout as the activity's content and passes it to the subclass hook. encode calls the
 * subclass's encodeBars once and scales the resulting modules into a 200-pixel-high BitMatrix.
 * Most shielded helpers first check CrashShield.shieldedObjects for a key, return early or skip
 * when it is present, and pass caught throwables to CrashShield.catchAndReport.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.EnumMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.Executor

abstract class BarcodeWriterBase : ActivityContent, BarcodeEncoder {
    /**
     * Final, so every subclass gets the same order: the LinearLayout becomes the content view
     * first, and only then is onLayoutCreated called, so subclasses fill a container that is
     * already attached.
     */
    final override fun installContent(activity: AdActivity) {
        val container = LinearLayout(activity)
        activity.setContentView(container)
        onLayoutCreated(activity, container)
    }

    abstract fun onLayoutCreated(activity: AdActivity, container: LinearLayout)

    /**
     * Throws IllegalArgumentException on empty contents before any other work; otherwise it always
     * returns a matrix despite the nullable type.
     */
    override fun encode(contents: String, padding: Int, format: EnumMap<EncodeHintType, *>): BitMatrix? {
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        // Get margin
        val defaultMargin = getDefaultMargin()
        // The MARGIN hint is read through its string form, so an Integer 4 and the string "4" both
        // give 4; a non-numeric or null value throws NumberFormatException.
        val margin = if (format.containsKey(EncodeHintType.MARGIN)) {
            format[EncodeHintType.MARGIN].toString().toInt()
        } else {
            defaultMargin
        }

        // Encode the barcode
        val input = encodeBars(contents)
        // The margin is never drawn; it only widens inputWidth and so can lower the scale factor.
        val inputWidth = input.size + margin

        // Scale the bars to a width of at least 200 pixels and center them.
        val outputWidth = Math.max(200, inputWidth)
        val outputHeight = 200
        // Integer division picks the largest whole scale that fits: 40 modules with margin 10 give
        // inputWidth 50, outputWidth 200 and multiple 4, while 95 modules give inputWidth 105 and
        // multiple 1. Above 200, outputWidth equals inputWidth and multiple is 1.
        val multiple = outputWidth / inputWidth

        // Splits the leftover width evenly on both sides: 40 modules × 4 = 160 pixels leave (200 -
        // 160) / 2 = 20 pixels on the left.
        val barcodeX = (outputWidth - (input.size * multiple)) / 2

        val output = BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        var outputX = barcodeX

        while (inputX < input.size) {
            if (input[inputX]) {
                // Each true module becomes a full-height block that is multiple pixels wide; false
                // modules stay clear because a new BitMatrix starts with every bit unset.
                output.setRegion(outputX, 0, multiple, outputHeight)
            }

            outputX += multiple
            inputX++
        }
        return output
    }

    /**
     * @return one entry per horizontal module, true where a bar is drawn
     */
    abstract fun encodeBars(contents: String): BooleanArray

    /**
     * Used only when the hint map has no MARGIN entry.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }

    companion object {
        @JvmField
        var classLookupFailed = false
        @JvmField
        var fieldLookupFailed = false
        @JvmField
        var listenerLookupFailed = false
        @JvmField
        var cachedClass: Class<*>? = null
        @JvmField
        var cachedField: Field? = null
        @JvmField
        var cachedOnClickField: Field? = null

        /**
         * Installs an AttachedClickListener at most once per view: the hash set from
         * AttachedClickListener.attachedHashes is checked before and updated after. Views are told
         * apart only by hashCode, so two views with equal hash codes count as one.
         */
        @JvmStatic
        fun attachClickListener(
            view: View,
            listener: View?,
            eventName: String?
        ) {
            val targetViewHash = view.hashCode()
            var attachedHashes: HashSet<Int>? = null
            if (!CrashShield.shieldedObjects.contains(AttachedClickListener::class.java)) {
                try {
                    attachedHashes = AttachedClickListener.attachedHashes
                } catch (t: Throwable) {
                    CrashShield.catchAndReport(AttachedClickListener::class.java, t)
                }
            }
            if (!attachedHashes!!.contains(targetViewHash)) {
                val wrapper = AttachedClickListener(view, listener, eventName)
                if (!CrashShield.shieldedObjects.contains(ViewListenerHook::class.java)) {
                    try {
                        var listenerInfoField: Field? = null
                        var onClickListenerField: Field? = null
                        // Looks up View.mListenerInfo and ListenerInfo.mOnClickListener by
                        // reflection; if either lookup fails, the code falls back to the public
                        // setOnClickListener.
                        try {
                            val viewClass: Class<*> = Class.forName("android.view.View")
                            listenerInfoField = viewClass.getDeclaredField("mListenerInfo")
                            val listenerInfoClass: Class<*> = Class.forName("android.view.View\$ListenerInfo")
                            onClickListenerField = listenerInfoClass.getDeclaredField(
                                "mOnClickListener"
                            )
                        } catch (e: ClassNotFoundException) {
                            onClickListenerField = null
                        } catch (e: NoSuchFieldException) {
                            onClickListenerField = null
                        }
                        if (listenerInfoField != null && onClickListenerField != null) {
                            listenerInfoField.setAccessible(true)
                            onClickListenerField.setAccessible(true)
                            var actualListenerInfo: Any? = null
                            try {
                                listenerInfoField.setAccessible(true)
                                actualListenerInfo = listenerInfoField[view]
                            } catch (e: IllegalAccessException) {
                            }
                            // With no ListenerInfo object to write into, the public setter is
                            // used; otherwise the wrapper is written straight into the existing
                            // object's click field.
                            if (actualListenerInfo == null) {
                                view.setOnClickListener(wrapper)
                            } else {
                                onClickListenerField[actualListenerInfo] = wrapper
                            }
                        } else {
                            view.setOnClickListener(wrapper)
                        }
                    } catch (ignored: Exception) {
                    } catch (t: Throwable) {
                        CrashShield.catchAndReport(ViewListenerHook::class.java, t)
                    }
                }
                var updatedHashes: HashSet<Int>? = null
                if (!CrashShield.shieldedObjects.contains(AttachedClickListener::class.java)) {
                    try {
                        updatedHashes = AttachedClickListener.attachedHashes
                    } catch (t: Throwable) {
                        CrashShield.catchAndReport(AttachedClickListener::class.java, t)
                    }
                }
                // The hash is recorded only after the attach attempt, so a view whose hook threw
                // is still marked and is not tried again.
                updatedHashes!!.add(targetViewHash)
            }
        }

        @JvmStatic
        fun trackAppEvent(eventName: String, buttonId: String): Boolean {
            var mappedEventName: String? = null
            if (!CrashShield.shieldedObjects.contains(EventMapping::class.java)) {
                try {
                    val map = EventMapping.eventNames
                    if (map.containsKey(eventName)) {
                        mappedEventName = map[eventName]
                    }
                } catch (t: Throwable) {
                    CrashShield.catchAndReport(EventMapping::class.java, t)
                }
            }
            if (mappedEventName == null) {
                return false
            }
            if (mappedEventName != "other") {
                val runnable = ActionRunnable(0, mappedEventName, buttonId)
                // A failure to schedule the runnable is dropped and does not change the true
                // result.
                try {
                    com.facebook.w.c().execute(runnable)
                } catch (e: Exception) {
                }
            }
            return true
        }

        @JvmStatic
        fun findFragmentActivity(context: Context): FragmentActivity? {
            var currentContext: Context? = context
            var i = 0
            while (i < 20 && currentContext != null) {
                if (currentContext is FragmentActivity) {
                    return currentContext
                } else if (currentContext is ContextWrapper) {
                    currentContext = currentContext.baseContext
                } else {
                    break
                }
                i++
            }
            return null
        }

        @JvmField
        @Volatile
        var sharedInstance: SharedService? = null
        @JvmField
        val LOCK: Any = Any()

        /**
         * Empty input returns at once without suspending. (kotlinx.coroutines' awaitAll, whose
         * internals were inlined here: its public form.)
         */
        suspend fun awaitAll(deferreds: ArrayList<Deferred<*>>): List<Any?> {
            if (deferreds.isEmpty()) {
                return emptyList()
            }
            // Results come back in the same order as the list; if any Deferred fails, this call
            // throws that failure.
            return kotlinx.coroutines.awaitAll(*deferreds.toTypedArray())
        }

        /**
         * Joins each element in list order, so it returns only after every job has completed; each
         * element must be a Job or the cast throws ClassCastException. join does not rethrow a
         * job's own failure.
         */
        suspend fun collectAll(jobs: List<*>) {
            for (job in jobs) {
                (job as Job).join()
            }
        }

        /** An executor that wraps a dispatcher gives that dispatcher back (kotlinx.coroutines' own rule). */
        fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher {
            return executor.asCoroutineDispatcher()
        }

        @JvmStatic
        fun logSuggestedEvent(eventText: String, buttonText: String?, denseData: FloatArray) {
            var isProd = false
            var isPrediction = false
            if (!CrashShield.shieldedObjects.contains(SuggestedEventsManager::class.java)) {
                try {
                    isProd = SuggestedEventsManager.productionEvents.contains(eventText)
                } catch (t: Throwable) {
                    CrashShield.catchAndReport(SuggestedEventsManager::class.java, t)
                }
            }
            if (isProd) {
                val appEvent =
                    com.facebook.appevents.k(com.facebook.w.a(), null)
                // This shield check is keyed by the event object itself, not by a class.
                if (!CrashShield.shieldedObjects.contains(appEvent)) {
                    try {
                        val eventData = Bundle()
                        eventData.putString("_is_suggested_event", "1")
                        eventData.putString("_button_text", buttonText)
                        appEvent.d(eventData, eventText)
                    } catch (t: Throwable) {
                        CrashShield.catchAndReport(appEvent, t)
                    }
                }
            } else {
                if (!CrashShield.shieldedObjects.contains(SuggestedEventsManager::class.java)) {
                    try {
                        isPrediction = SuggestedEventsManager.predictionEvents.contains(eventText)
                    } catch (t: Throwable) {
                        CrashShield.catchAndReport(SuggestedEventsManager::class.java, t)
                    }
                }
                if (isPrediction) {
                    val eventData = Bundle()
                    try {
                        eventData.putString("event_name", eventText)
                        val dense = JSONObject()
                        val builder = StringBuilder()
                        // Each value is followed by a comma, so [0.5, 1.0] becomes "0.5,1.0," with
                        // a trailing comma, and an empty array gives an empty string.
                        for (i in denseData.indices) {
                            builder.append(denseData[i]).append(",")
                        }
                        dense.put("dense", builder.toString())
                        dense.put("button_text", buttonText)
                        eventData.putString("metadata", dense.toString())
                        // The request path is the string returned by that call followed by
                        // "/suggested_events"; a JSONException while building the metadata skips
                        // the request.
                        val request = com.facebook.appevents.j.m(
                            null, String.format(
                                Locale.US,
                                "%s/suggested_events",
                                com.facebook.w.b()
                            ), null, null
                        )
                        request.d = eventData
                        request.c()
                    } catch (e: JSONException) {
                    }
                }
            }
        }

        @JvmField
        val sortKeySelector = SortKeySelector(9)
        @JvmField
        val stateCallback = StateCallback(7)

        @JvmStatic
        fun logError(tag: String, msg: String, throwable: Exception) {
            val tagForLog = logTag(tag)
            // Level 6 is Log.ERROR; nothing is written unless the tag is loggable at that level.
            if (Log.isLoggable(tagForLog, 6)) {
                Log.e(tagForLog, msg, throwable)
            }
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val tagForLog = logTag(tag)
            // Level 3 is Log.DEBUG; String.format runs only when the tag is loggable, so disabled
            // debug logging costs no formatting.
            if (Log.isLoggable(tagForLog, 3)) {
                Log.d(tagForLog, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logWarn(tag: String, format: String, arg: Any?) {
            val tagForLog = logTag(tag)
            // Level 5 is Log.WARN; as in logDebug, formatting happens only when the tag is
            // loggable.
            if (Log.isLoggable(tagForLog, 5)) {
                Log.w(tagForLog, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logTag(tag: String): String {
            val tagWithPrefix = "TRuntime.$tag"
            // Before API 26, tags longer than 23 characters are cut: "TRuntime." is 9 characters,
            // so a 20-character tag gives 29 and only the first 23 are kept.
            if (Build.VERSION.SDK_INT < 26 && tagWithPrefix.length > 23) {
                return tagWithPrefix.substring(0, 23)
            }
            return tagWithPrefix
        }

        @JvmStatic
        fun findTextViews(
            toolbar: MaterialToolbar,
            targetText: CharSequence?
        ): ArrayList<View> {
            val result = ArrayList<View>()
            // Checks only the toolbar's direct children, not nested views; TextUtils.equals
            // compares character content, so a spanned text and a String with the same characters
            // match.
            for (i in 0 until toolbar.childCount) {
                val child = toolbar.getChildAt(i)
                if (child is TextView) {
                    if (TextUtils.equals(child.getText(), targetText)) {
                        result.add(child)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun invokeSafely(
            clazz: Class<*>,
            `object`: Any?,
            method: Method,
            vararg args: Any?
        ): Any? {
            // Returns null without calling anything while BarcodeWriterBase is shielded, and also
            // when invoke throws IllegalAccessException or InvocationTargetException. A null
            // result therefore cannot tell a failed call from a void or null-returning method.
            if (CrashShield.shieldedObjects.contains(BarcodeWriterBase::class.java)) {
                return null
            }
            try {
                var obj: Any? = null
                // A null object is passed on as null, as static methods need; a non-null object of
                // the wrong type fails the cast and is reported by the outer catch.
                if (`object` != null) {
                    obj = clazz.cast(`object`)
                }
                try {
                    return method.invoke(obj, *args)
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                }
                return null
            } catch (t: Throwable) {
                CrashShield.catchAndReport(BarcodeWriterBase::class.java, t)
            }
            return null
        }

        @JvmField
        var cachedListenerField: Field? = null
        @JvmField
        var listenerFieldLookupFailed = false

        @JvmStatic
        fun loadClassOrNull(className: String): Class<*>? {
            if (CrashShield.shieldedObjects.contains(BarcodeWriterBase::class.java)) {
                return null
            }
            return try {
                Class.forName(className)
            } catch (t: Throwable) {
                // ClassNotFoundException is an expected miss and returns null unreported; any
                // other failure during loading is reported and also returns null.
                if (t is ClassNotFoundException) {
                    return null
                }
                CrashShield.catchAndReport(BarcodeWriterBase::class.java, t)
                null
            }
        }

        @JvmStatic
        fun getDeclaredMethodOrNull(
            clazz: Class<*>,
            methodName: String,
            vararg parameterTypes: Class<*>
        ): Method? {
            if (CrashShield.shieldedObjects.contains(BarcodeWriterBase::class.java)) {
                return null
            }
            return try {
                // getDeclaredMethod finds a method of any visibility declared on clazz itself, but
                // not inherited ones; a missing method returns null unreported.
                clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (t: Throwable) {
                if (t is NoSuchMethodException) {
                    return null
                }
                CrashShield.catchAndReport(BarcodeWriterBase::class.java, t)
                null
            }
        }

        @JvmStatic
        fun getMethodOrNull(
            clazz: Class<*>,
            methodName: String,
            vararg parameterTypes: Class<*>
        ): Method? {
            if (CrashShield.shieldedObjects.contains(BarcodeWriterBase::class.java)) {
                return null
            }
            return try {
                // getMethod finds only public methods, inherited ones included; failures are
                // handled as in getDeclaredMethodOrNull.
                clazz.getMethod(methodName, *parameterTypes)
            } catch (t: Throwable) {
                if (t is NoSuchMethodException) {
                    return null
                }
                CrashShield.catchAndReport(BarcodeWriterBase::class.java, t)
                null
            }
        }

        @JvmStatic
        fun scrambleHash(value: Int): Int {
            // Multiplies, rotates the bits left by 15 and multiplies again in Int arithmetic,
            // which wraps on overflow; the same input always gives the same output.
            return Integer.rotateLeft(value * -862048943, 15) * 461845907
        }

        @JvmStatic
        fun namedElement(provider: ElementProvider, name: String): NamedElement {
            return NamedElement(name, LazyElement(provider))
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Rounds to the nearest whole unit, with halves going away from zero, because Long
            // division truncates toward zero. 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000
            // = 2 ms, and -1,500 ns gives (-1,500 - 500) / 1,000 = -2 µs. The 999,500 and
            // 999,500,000 bounds move values that would round to 1000 into the next unit, so
            // 999,500 ns shows as 1 ms.
            val s = if (nanos <= -999500000) {
                "${(nanos - 500000000) / 1000000000} s "
            } else if (nanos <= -999500) {
                "${(nanos - 500000) / 1000000} ms"
            } else if (nanos <= 0) {
                "${(nanos - 500) / 1000} µs"
            } else if (nanos < 999500) {
                "${(nanos + 500) / 1000} µs"
            } else if (nanos < 999500000) {
                "${(nanos + 500000) / 1000000} ms"
            } else {
                "${(nanos + 500000000) / 1000000000} s "
            }
            // Right-aligns to six characters, so "2 ms" gets two leading spaces; the seconds
            // strings end with a space so they line up with the two-letter units.
            return "%6s".format(s)
        }

        /**
         * %-22s pads the prefix on the right to 22 columns, so entry names line up across log
         * lines.
         */
        @JvmStatic
        fun logFormatted(entry: okhttp3.internal.concurrent.Task, queue: okhttp3.internal.concurrent.TaskQueue, prefix: String) {
            // okhttp's task log line; a queue's text is its name.
            okhttp3.internal.concurrent.TaskRunner.logger.fine(queue.toString() + ' ' + "%-22s".format(prefix) + ": " + entry.name)
        }

        @JvmStatic
        fun fillRuns(
            array: BooleanArray,
            start: Int,
            runs: IntArray,
            initialValue: Boolean
        ): Int {
            var isColored = initialValue
            var offset = start

            for (run in runs) {
                for (j in 0 until run) {
                    array[offset++] = isColored
                }
                isColored = !isColored
            }

            return offset - start
        }

        /**
         * Computes a + b - c + d, so sumFour(1, 2, 3, 4) returns 4.
         */
        @JvmStatic
        fun sumFour(a: Int, b: Int, c: Int, d: Int) = a + b - c + d

    }
}
