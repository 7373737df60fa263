/*
 * Holds a media3 section reader whose untyped fields take different roles depending on the
 * constructor used. With a TsExtractor and pid it passes each section to TsPmtReader. With
 * renderer configuration and track selection arrays it compares or checks entries by index. With
 * an Activity it drives a network flow: split a URL, fetch it through LessonsService, hand the
 * body to a TaskRunnable thread, run a callback, and on any failure call shutdown. Each method
 * casts the fields to the types of its own role, so it must only be called on an instance built
 * for that role.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.exoplayer.RendererConfiguration
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.ts.SectionPayloadReader
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator
import com.ralvaria.kolb_general.api.dto.security.SecureURLDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PmtSectionReader : SectionPayloadReader {

    /**
     * Holds a 5-byte ParsableBitArray, a RendererConfiguration array, an Activity or a
     * SectionSource, depending on the constructor.
     */
    @JvmField
    val sectionBuffer: Any?
    @JvmField
    val payloadReaders: Any?
    @JvmField
    var extractor: Any? = null
    /**
     * Holds a SparseIntArray, Tracks, a ByteArray, or a CoroutineScope that shutdown cancels and
     * clears.
     */
    @JvmField
    var pidMap: Any? = null
    /**
     * Holds the PMT pid, the renderer count, -1 for the Activity role, or a caller-given count.
     */
    @JvmField
    var pid: Int = 0

    constructor(extractor: TsExtractor, pid: Int) {
        this.extractor = extractor
        this.sectionBuffer = ParsableBitArray(ByteArray(5), 5)
        this.payloadReaders = SparseArray<Any>()
        this.pidMap = SparseIntArray()
        this.pid = pid
    }

    /**
     * Rejects arrays of unequal length, so any index valid in one is valid in the other.
     */
    constructor(
        sectionBuffer: Array<RendererConfiguration?>,
        payloadReaders: Array<ExoTrackSelection?>,
        pidMap: Tracks,
        extractor: Any?,
    ) {
        Assertions.checkArgument(sectionBuffer.size == payloadReaders.size)
        this.sectionBuffer = sectionBuffer
        // The array is shallow-copied, so later writes to the caller's array do not change this
        // reader.
        this.payloadReaders = payloadReaders.clone()
        this.pidMap = pidMap
        this.extractor = extractor
        this.pid = sectionBuffer.size
    }

    /**
     * extractor stays null here, so shutdown does nothing until a Dialog is stored in it.
     */
    constructor(activityContext: Activity, listener: ListenerHost) {
        this.sectionBuffer = activityContext
        this.payloadReaders = listener
        this.pid = -1
    }

    constructor(
        fireUrl: SectionSource,
        miscUrl: ActivityScrollBridge,
        retUrl: ByteArray,
        cms: Array<BinarySemaphore>,
        shord: Int,
    ) {
        this.sectionBuffer = fireUrl
        this.payloadReaders = miscUrl
        this.pidMap = retUrl
        this.extractor = cms
        this.pid = shord
    }

    /**
     * Nothing is set up here because consume hands every section on.
     */
    override fun init(
        timestampAdjuster: TimestampAdjuster,
        extractorOutput: ExtractorOutput,
        idGenerator: TrackIdGenerator,
    ) {
    }

    override fun consume(data: ParsableByteArray) {
        // media3's TsExtractor.PmtReader: the served TsExtractor keeps this reader and the state
        // it fills private, so the section goes to the stand-in that stands for it.
        TsPmtReader.consume(extractor as TsExtractor, pid, data)
    }

    /**
     * Compares only the entries at index pid of both instances using ==; returns false for a null
     * argument and throws for an out-of-range index.
     */
    fun equal(pmtsectionreader: PmtSectionReader?, pid: Int): Boolean {
        return pmtsectionreader != null && (sectionBuffer as Array<RendererConfiguration?>)[pid] == (pmtsectionreader.sectionBuffer as Array<RendererConfiguration?>)[pid] && (payloadReaders as Array<ExoTrackSelection?>)[pid] == (pmtsectionreader.payloadReaders as Array<ExoTrackSelection?>)[pid]
    }

    fun contains(pid: Int): Boolean {
        return (sectionBuffer as Array<RendererConfiguration?>)[pid] != null
    }

    /**
     * ret must yield a Result holding a SecureURLDTO; an ErrorResult or a wrong type throws and
     * ends in shutdown.
     */
    suspend fun fetchAndStart(shortCode: String, token: String, ret: suspend () -> Any?, messagesClickAction: suspend () -> Unit) {
        try {
            val result = ret() as Result
            val value = unwrapResult(result) as SecureURLDTO
            val pair = parseUrl(value)
            val firstPart = pair.first as String
            val url = pair.second as String
            val retrofit = LessonsService()
            retrofit.appId = firstPart

            // перейти по ссылке
            val result2 = retrofit.getLoop(url) as Result
            val value2 = unwrapResult(result2) as okhttp3.ResponseBody

            // For example shortCode "ab" and token "12" give "ab.12".
            val request = "$shortCode.$token"

            // The thread is only started, not awaited, so messagesClickAction runs while the body
            // may still be read.
            Thread(TaskRunnable(this, value2, request)).start()

            messagesClickAction()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("server_error", e.toString())
            shutdown()
        }
    }

    /**
     * Does the same as fetchAndStart, but takes the URL directly instead of fetching it.
     */
    suspend fun fetchAndStartSecure(shortCode: String, token: String, url: String, messagesClickAction: suspend () -> Unit) {
        try {
            val pair = parseUrl(SecureURLDTO(url))
            val firstPart = pair.first as String
            val urlPart = pair.second as String

            val retrofit = LessonsService()
            retrofit.appId = firstPart

            // перейти по ссылке
            val result2 = retrofit.getLoop(urlPart) as Result
            val value2 = unwrapResult(result2) as okhttp3.ResponseBody

            val request = "$shortCode.$token"

            Thread(TaskRunnable(this, value2, request)).start()

            messagesClickAction()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("server_error", e.toString())
            shutdown()
        }
    }

    suspend fun shutdown() {
        try {
            // Acts only while the Activity is not finishing and a Dialog is present; a failed cast
            // is swallowed by the catch.
            if (!(sectionBuffer as Activity).isFinishing && (extractor as Dialog?) != null) {
                Handler(Looper.getMainLooper()).post(DisposeRunnable(this, 0))
                val sss: CoroutineScope? = pidMap as CoroutineScope?
                if (sss != null) {
                    sss.cancel(null)
                }
                // Clearing the scope means a repeated call does not cancel it again.
                pidMap = null

                // The empty block only switches to the main dispatcher and back, so the call
                // resumes after the main thread has run it.
                withContext(Dispatchers.Main) {
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic
        @Throws(Exception::class)
        fun unwrapResult(result: Result): Any? {
            // An ErrorResult becomes an Exception carrying its message; any other subtype throws
            // NoWhenBranchMatchedException.
            return when (result) {
                is SuccessResult -> result.value
                is ErrorResult -> throw Exception(result.message)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Splits the URL into the part before its third '/' and the rest after that slash.
        @JvmStatic
        fun parseUrl(urldto: SecureURLDTO): Pair<String, String> {
            var firstPart = ""
            var url = ""
            var foundSlash = 0
            for (i in 0 until urldto.url.length) {
                val ch = urldto.url[i]

                if (ch == '/') {
                    foundSlash++
                }

                if (foundSlash < 3) {
                    firstPart += ch
                } else if(foundSlash != 3 || ch != '/'){
                    url += ch
                }
            }
            return Pair(firstPart, url)
        }
    }
}
