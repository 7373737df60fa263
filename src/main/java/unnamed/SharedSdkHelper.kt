package unnamed

import android.content.res.Resources
import android.media.MediaCodec
import android.os.Trace
import android.util.Log

import com.google.android.gms.internal.consent_sdk.zzqp
import com.google.android.gms.internal.measurement.zzaio
import com.google.android.gms.internal.measurement.zzajg
import com.google.android.gms.internal.measurement.zzajp
import com.google.android.gms.internal.measurement.zzajq
import com.google.android.gms.measurement.internal.zzgo

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.Executor

import javax.net.ssl.SSLSocket

/**
 * One class serves many interfaces; kind picks the behaviour for the methods that switch on it,
 * and other methods ignore it.
 */
open class SharedSdkHelper(val kind: Byte) : TrackSinkProvider, ValueMapper, SocketAdapterFactory, zzqp,
    ComponentFactory, FileEncoder, ResourceFileEncoder, FlagSupplier, CodecAdapterFactory, RequestFactory,
    RequestCallback {

    constructor(
        record: FragmentRecord, state: androidx.fragment.app.t
    ): this(15)

    companion object {

        var enabled = false
        var current: SharedSdkHelper? = null

        // Shared instances, one per kind, so callers need not allocate their own.
        val KIND_0 = SharedSdkHelper(0)
        val KIND_1 = SharedSdkHelper(1)
        val KIND_2 = SharedSdkHelper(2)
        val KIND_3 = SharedSdkHelper(3)
        val KIND_4 = SharedSdkHelper(4)
        val KIND_5 = SharedSdkHelper(5)
        val KIND_6 = SharedSdkHelper(6)
        val KIND_7 = SharedSdkHelper(7)
        val KIND_24 = SharedSdkHelper(24)
        val KIND_25 = SharedSdkHelper(25)
        val KIND_26 = SharedSdkHelper(26)
        val KIND_27 = SharedSdkHelper(27)
        val KIND_28 = SharedSdkHelper(28)
        val KIND_29 = SharedSdkHelper(29)

        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            val name = configuration.codecInfo.name
            // Trace sections wrap codec creation so it shows up by name in a system trace.
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        // Always creates a new entry and overwrites any registered under the same name.
        fun cachedSuite(javaName: String): CipherSuiteEntry {
            val suite = CipherSuiteEntry(javaName)
            CipherSuiteEntry.registry[javaName] = suite
            return suite
        }

        fun dpToPx(i: Int, resources: Resources): Int {
            // For example, 8 at density 2.5 gives 20.0, rounded to 20.
            return MathUtils.roundToInt(i * resources.displayMetrics.density)
        }
    }

    private fun reset() {

    }

    private fun handleEvent(event: SeekInfo) {

    }

    open fun wrapList(callbackExecutor: CallbackExecutor): List<Any> {
        return Collections.singletonList<Any>(CallAdapterFactory(callbackExecutor))
    }

    open fun emptyList(): List<Any> {
        return Collections.emptyList<Any>()
    }

    @Throws(NoSuchMethodException::class)
    override fun create(socket: SSLSocket): SocketAdapter {
        val socketClass = socket.javaClass
        var c: Class<*> = socketClass
        // Walk up to the OpenSSLSocketImpl base class
        while (c.simpleName != "OpenSSLSocketImpl") {
            c = c.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return OpenSslSocketAdapter(c)
    }

    open fun parameterName(i: Int, method: Method): String {
        return "parameter #" + (i + 1)
    }

    override fun newRequest(m: RequestOptions): PendingRequest {
        return PendingRequest()
    }

    override fun endTracks() {
        when (kind.toInt()) {
            13 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    @Synchronized
    fun forName(javaName: String): CipherSuiteEntry {
        val registry = CipherSuiteEntry.registry
        var suite = registry[javaName]
        if (suite == null) {
            // Fall back to the same suite under the other protocol prefix
            val alias = if (javaName.startsWith("TLS_")) {
                "SSL_" + javaName.substring(4)
            } else if (javaName.startsWith("SSL_")) {
                "TLS_" + javaName.substring(4)
            } else {
                javaName
            }
            suite = registry[alias]
            if (suite == null) {
                suite = CipherSuiteEntry(javaName)
            }
            // The result is stored under the requested name, so the next call finds it directly.
            registry[javaName] = suite
        }
        return suite
    }

    override fun provide(container: DependencyContainer): Any {
        val executor = container.get(QualifiedKey(ExecutorQualifier::class.java, Executor::class.java))
        return ExecutorFactory.wrap(executor as Executor)
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        // If configure or start throws, the codec already created is released before the error is
        // rethrown.
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            // Each trace section is closed only on success; a failure skips its endSection.
            return SynchronousCodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as ResourceHandle).get() as GifImage
        return try {
            // Writes the raw GIF bytes from the decoder's buffer; a read-only view leaves the
            // decoder's position and contents alone.
            BufferIo.writeToFile(
                (drawable.state.frameSource as GifFrameSource).decoder.buffer.asReadOnlyBuffer(),
                file,
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            // An IO failure is logged, not thrown, and reported as false.
            false
        }
    }

    override fun setSeekInfo(event: SeekInfo) {
        when (kind.toInt()) {
            13 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class,
    )
    open fun invokeMethod(c: Class<*>, o: Any, method: Method, os: Array<out Any>?): Any {
        throw AssertionError()
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // Matches only sockets from the Conscrypt copy bundled with Play services.
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    open fun isDefaultMethod(method: Method): Boolean {
        return false
    }

    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun castTo(o: Any): Any {
        return o as ValueHolder
    }

    suspend fun runAll(list: List<*>, vn: DataStoreUpdater) {
        // updateData fills this list with cleanup actions; they run only after the update returns.
        val cleanUps = ArrayList<suspend () -> Unit>()
        vn.updateData(CleanupCollector(list, cleanUps, null, 0))
        // Run every cleanup; keep the first failure and attach later ones as suppressed
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                val first = failure
                if (first == null) {
                    failure = e
                } else {
                    first.addSuppressed(e)
                }
            }
        }
        // Every cleanup has run before the first failure is thrown, with later ones attached to it
        // as suppressed.
        failure?.let { throw it }
    }

    override fun track(id: Int, type: Int): TrackSink {
        return when (kind.toInt()) {
            // Kind 13 rejects track output; every other kind discards it.
            13 -> throw UnsupportedOperationException()
            else -> NullTrackOutput()
        }
    }

    override fun zza_3(): Any {
        return when (kind.toInt()) {
            25 -> zzajg.b.get().l()
            26 -> (zzajp.b.a.a as zzajq).zzb()
            27 -> {
                zzgo.a
                zzaio.b.get().A0().toInt()
            }
            28 -> {
                zzgo.a
                zzaio.b.get().g().toInt()
            }
            else -> {
                zzgo.a
                zzaio.b.get().u()
            }
        }
    }
}
