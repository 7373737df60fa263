package unnamed

import android.content.res.Resources
import android.media.MediaCodec
import android.os.Trace
import android.util.Log

import androidx.datastore.core.DataMigration
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.internal.consent_sdk.zzqp
import com.google.android.gms.internal.measurement.zzaio
import com.google.android.gms.internal.measurement.zzajg
import com.google.android.gms.internal.measurement.zzajp
import com.google.android.gms.internal.measurement.zzajq
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.math.roundToInt
import okhttp3.CipherSuite
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter
import retrofit2.DefaultCallAdapters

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
open class SharedSdkHelper(val kind: Byte) : ExtractorOutput, ValueMapper, DeferredSocketAdapter.Factory, zzqp,
    ComponentFactory<Any>, ResourceEncoder<GifDrawable>, MediaCodecAdapter.Factory, RequestFactory,
    RequestCallback {

    // Kind 15 (a fragment transition's callback); the fragment record and state are not kept.
    constructor(
        record: Any?, state: Any?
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
        fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
            val name = configuration.codecInfo.name
            // Trace sections wrap codec creation so it shows up by name in a system trace.
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        // The suite registered under the name (OkHttp keeps its registry and constructor private,
        // so its own lookup makes and registers the entry).
        fun cachedSuite(javaName: String): CipherSuite {
            return CipherSuite.forJavaName(javaName)
        }

        fun dpToPx(i: Int, resources: Resources): Int {
            // For example, 8 at density 2.5 gives 20.0, rounded to 20.
            return (i * resources.displayMetrics.density).roundToInt()
        }
    }

    private fun reset() {

    }

    private fun handleEvent(event: SeekMap) {

    }

    open fun wrapList(callbackExecutor: Executor): List<Any> {
        return Collections.singletonList<Any>(DefaultCallAdapters.create(callbackExecutor))
    }

    open fun emptyList(): List<Any> {
        return Collections.emptyList<Any>()
    }

    @Throws(NoSuchMethodException::class)
    override fun create(sslSocket: SSLSocket): SocketAdapter {
        val socket = sslSocket
        val socketClass = socket.javaClass
        var c: Class<*> = socketClass
        // Walk up to the OpenSSLSocketImpl base class
        while (c.simpleName != "OpenSSLSocketImpl") {
            c = c.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        @Suppress("UNCHECKED_CAST")
        return AndroidSocketAdapter(c as Class<in SSLSocket>)
    }

    open fun parameterName(i: Int, method: Method): String {
        return "parameter #" + (i + 1)
    }

    override fun newRequest(m: Any?): Any {
        return SharedFlowSlotStandIn()
    }

    override fun endTracks() {
        when (kind.toInt()) {
            13 -> throw UnsupportedOperationException()
            else -> return
        }
    }

    // OkHttp's lookup: a known name, else the same suite under the other protocol prefix
    // ("TLS_" / "SSL_"), else a new entry; the result is stored under the requested name, so the
    // next call finds it directly (OkHttp keeps the registry private, so its lookup does this).
    @Synchronized
    fun forName(javaName: String): CipherSuite {
        return CipherSuite.forJavaName(javaName)
    }

    override fun create(container: ComponentContainer): Any {
        val executor = container.get(Qualified.qualified(Background::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
    }

    @Throws(IOException::class)
    override fun createAdapter(configuration: MediaCodecAdapter.Configuration): MediaCodecAdapter {
        // media3's synchronous adapter factory runs these steps, and only it may wrap the codec
        // (the adapter's constructor is private to media3): the codec comes from createCodec
        // above, then "configureCodec" configures it (configuration.mediaFormat, surface, crypto,
        // no flags) and "startCodec" starts it, each in its own trace section, closed only on
        // success; if configure or start throws, the codec already created is released before the
        // error is rethrown.
        val factory = object : SynchronousMediaCodecAdapter.Factory() {
            override fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
                return SharedSdkHelper.createCodec(configuration)
            }
        }
        return factory.createAdapter(configuration)
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        return try {
            // Writes the raw GIF bytes from the decoder's buffer; a read-only view (GifDrawable's
            // buffer) leaves the decoder's position and contents alone.
            ByteBufferUtil.toFile(
                drawable.buffer,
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

    override fun seekMap(event: SeekMap) {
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

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun castTo(o: Any): Any {
        return o as ValueHolder
    }

    suspend fun runAll(list: List<*>, vn: DataStoreUpdater) {
        // updateData fills this list with cleanup actions; they run only after the update returns.
        val cleanUps = ArrayList<suspend () -> Unit>()
        // Each migration that applies to the data migrates it and leaves its cleanup for later.
        vn.updateData { startingData ->
            var data = startingData
            @Suppress("UNCHECKED_CAST")
            for (migration in list as List<DataMigration<Any?>>) {
                if (migration.shouldMigrate(data)) {
                    cleanUps.add { migration.cleanUp() }
                    data = migration.migrate(data)
                }
            }
            data
        }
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

    override fun track(id: Int, type: Int): TrackOutput {
        return when (kind.toInt()) {
            // Kind 13 rejects track output; every other kind discards it.
            13 -> throw UnsupportedOperationException()
            else -> DiscardingTrackOutput()
        }
    }

    override fun zza_3(): Any {
        return when (kind.toInt()) {
            25 -> zzajg.b.get().l()
            26 -> (zzajp.b.a.a as zzajq).zzb()
            27 -> zzaio.b.get().A0().toInt()
            28 -> zzaio.b.get().g().toInt()
            else -> zzaio.b.get().u()
        }
    }
}
