/*
 * Wraps a native audio engine behind IKolbAudioPlayer. Each initialize variant finds the sound
 * bytes in a raw resource, an asset or a file, checks for MP3 with KolbAudioUtils, and passes
 * path, length and offset to native loadSound, keeping the returned handle in id. Playback and
 * property members forward to external functions keyed by id, and return early or a default while
 * id is -1. Re-initializing releases the current handle first. Timing fields are read and written
 * through getMillisecond/setMillisecond, with a TypeMillisecond ordinal choosing the field.
 */
package ralvaria.com.kolbaudiolib.player

import android.content.Context
import android.content.ContextWrapper
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import ralvaria.com.kolbaudiolib.KolbAudioUtils
import ralvaria.com.kolbaudiolib.core.SPAudioCore

class SPPlayer(context: ContextWrapper) : IKolbAudioPlayer {
    /**
     * Limits the isSoundReady call to the first qualifying play on this instance; it goes from 0
     * to 1 and never resets.
     */
    private var counter = 0
    /**
     * A weak reference does not keep the context alive; every context.get()!! throws
     * NullPointerException once the context has been collected.
     */
    private val context: WeakReference<ContextWrapper> = WeakReference(context)
    /**
     * -1 means no sound is loaded; otherwise it holds the handle returned by loadSound.
     */
    override var id = -1
    override val isPlaying: Boolean get() = if (id != -1) isPlayingSound(id) else false
    override var isLooping = false
    override var duration: Int
        get() = if (id != -1) getMillisecond(
            id,
            TypeMillisecond.DURATION.ordinal,
        ) else
            0
        set(ms) {
            if (id == -1) return
            setMillisecond(id, TypeMillisecond.DURATION.ordinal, ms)
        }
    /**
     * Reads are derived from the native fraction, e.g. duration 2000 and percent 0.25 give 500.
     * Writes send milliseconds straight to native.
     */
    override var currentMs: Int
        get() = if (id != -1) (duration * getCurrentPercent(id)).toInt() else 0
        set(ms) {
            if (id == -1) return
            setMillisecond(id, TypeMillisecond.CURRENT.ordinal, ms)
        }
    override var startMs: Int
        get() = if (id != -1) getMillisecond(
            id,
            TypeMillisecond.START.ordinal,
        ) else
            0
        set(ms) {
            if (id == -1) return
            setMillisecond(
                id,
                TypeMillisecond.START.ordinal,
                ms,
            )
        }
    override var endMs: Int
        get() = if (id != -1) getMillisecond(
            id,
            TypeMillisecond.END.ordinal,
        ) else
            0
        set(ms) {
            if (id == -1) return
            setMillisecond(
                id,
                TypeMillisecond.END.ordinal,
                ms,
            )
        }
    /**
     * Example: startMs 500 and duration 2000 give 0.25. With a duration of 0, Double division
     * gives NaN or Infinity instead of throwing.
     */
    override var startPercentage: Double
        get() = if (id != -1) startMs.toDouble() / duration else 0.0
        set(percentage) {
            if (id == -1) return
            // Converted through duration and truncated, so 0.5 of 2001 ms stores 1000.
            startMs = (duration * percentage).toInt()
        }
    override var endPercentage: Double
        get() = if (id != -1) endMs.toDouble() / duration else 0.0
        set(percentage) {
            if (id == -1) return
            endMs = (duration * percentage).toInt()
        }
    /**
     * Returns the native fraction directly, whereas currentMs scales it by duration.
     */
    override var currentPercentage: Double
        get() = if (id != -1) getCurrentPercent(id) else 0.0
        set(percentage) {
            if (id == -1) return
            setMillisecond(
                id,
                TypeMillisecond.CURRENT.ordinal,
                (duration * percentage).toInt(),
            )
        }

    /**
     * Not part of the interface; reads 50 while nothing is loaded.
     */
    var startOffset: Int
        get() = if (id != -1) getMillisecond(id, TypeMillisecond.START_OFFSET.ordinal) else 50
        set(startOffset) {
            if (id == -1) return
            setMillisecond(id, TypeMillisecond.START_OFFSET.ordinal, startOffset)
        }
    override var path: String? = null

    override val obClassVersion: Int get() = 1

    /**
     * The descriptor is opened only to read the sound's offset and length inside the package file,
     * then closed. loadSound gets packageResourcePath with those numbers, not the descriptor. Both
     * Long values are narrowed with toInt.
     */
    override fun initialize(rawFileId: Int, loop: Boolean, usePool: Boolean) {
        if (id != -1) release()
        isLooping = loop
        val resources = context.get()!!.resources
        val assetFileDescriptor = resources.openRawResourceFd(rawFileId)
        val fileOffset = assetFileDescriptor.startOffset.toInt()
        val fileLength = assetFileDescriptor.length.toInt()
        try {
            assetFileDescriptor.parcelFileDescriptor.close()
        } catch (e: IOException) {
            Log.d("kolb_audio_lib", "Problemas com ParcelFileDescriptor")
        }
        try {
            val isMp3 =
                KolbAudioUtils.isMp3(resources.openRawResource(rawFileId))
            val applicationPath = context.get()!!.packageResourcePath
            id = loadSound(applicationPath, fileLength, fileOffset, loop, isMp3, usePool)
        } catch (e: UnsatisfiedLinkError) {
            Log.e("kolb_audio_lib", "Problemas para carregar o som")
        }
    }

    /**
     * An IOException from openFd escapes, because it happens before the try. IOExceptions inside
     * the try are only logged.
     */
    @Throws(IOException::class)
    override fun initializeFromAssets(fileName: String, loop: Boolean, usePool: Boolean) {
        if (id != -1) release()
        isLooping = loop
        path = fileName
        val applicationContext = context.get()!!
        val assetFileDescriptor = applicationContext.assets.openFd(fileName)
        try {
            val fileOffset = assetFileDescriptor.startOffset.toInt()
            val fileLength = assetFileDescriptor.length.toInt()
            val isMp3 = KolbAudioUtils.isMp3(applicationContext.assets.open(fileName))
            val applicationPath = applicationContext.packageResourcePath
            id = loadSound(applicationPath, fileLength, fileOffset, loop, isMp3, usePool)
        } catch (e: IOException) {
            Log.d("kolb_audio_lib", "Problemas com AssetFileDescriptor")
        } catch (e: UnsatisfiedLinkError) {
            Log.e("kolb_audio_lib", "Problemas para carregar o som")
        } finally {
            // Closes the descriptor on every path, including after a logged error.
            assetFileDescriptor.close()
        }
    }

    /**
     * A plain file is passed with offset 0 and its full statSize as the length.
     */
    override fun initialize(path: String, loop: Boolean, usePool: Boolean) {
        if (id != -1) release()
        isLooping = loop
        this.path = path
        val file = File(path)
        val assetFileDescriptor = ParcelFileDescriptor.open(file, 268435456)
        try {
            val isMp3 = KolbAudioUtils.isMp3(FileInputStream(file))
            id = loadSound(path, assetFileDescriptor.statSize.toInt(), 0, loop, isMp3, usePool)
        } catch (e: IOException) {
            Log.d("kolb_audio_lib", "Problemas com ParcelFileDescriptor")
        } catch (e: UnsatisfiedLinkError) {
            Log.e("kolb_audio_lib", "Problemas para carregar o som")
        } finally {
            assetFileDescriptor.close()
        }
    }

    /**
     * Calls releaseSound even when id is already -1.
     */
    override fun release() {
        releaseSound(id)
        id = -1
    }

    /**
     * Surrounds the release with SPAudioCore pause/resume calls. If releaseSound throws, the
     * resume call is skipped.
     */
    override fun releaseSecure() {
        SPAudioCore.pauseAudioThread()
        releaseSound(id)
        id = -1
        SPAudioCore.resumeAudioThread()
    }

    /**
     * Ignores every argument and only starts the loaded sound.
     */
    override fun play(feed: Int, channel: Int, channelS: Float, pike: Boolean, legato: Int) {
        if (id == -1) return
        playSound(id)
    }

    override fun play(toStopId: Int) {
        if (id == -1) return
        // On the first call, isSoundReady runs on a new background thread, so playback does not
        // wait for it.
        if (counter < 1) {
            counter++
            Thread {
                this@SPPlayer.isSoundReady(context.get()!!)
            }.start()
        }
        // Another sound's handle is stopped at once with no fade before this one starts. Zero and
        // negative values skip the stop.
        if (toStopId > 0) {
            stopSound(toStopId, 0f)
        }
        playSound(id)
    }

    override fun play(rate: Float, volumeLeft: Float, volumeRight: Float, toStopId: Int) {
        if (id == -1) return
        // Unlike play(toStopId), this overload runs isSoundReady on the caller's thread.
        if (counter < 1) {
            counter++
            isSoundReady(context.get()!!)
        }
        if (toStopId > 0) stopSound(toStopId, 0f)
        // Rate and pan are applied before playSound, so they take effect from the start.
        setRateSound(id, rate)
        // Arguments go in left, right order here, as setPan passes them.
        setPanSound(id, volumeLeft, volumeRight)
        playSound(id)
    }

    override fun pause() {
        if (id == -1) return
        pauseSound(id)
    }

    override fun stop() {
        if (id == -1) return
        // Delegates to the fade overload with a fade of zero seconds.
        stop(0f)
    }

    override fun stop(fadeOutSecs: Float) {
        if (id == -1) return
        stopSound(id, fadeOutSecs)
    }

    override fun setVolume(volume: Float) {
        if (id == -1) return
        setVolumeSound(id, volume)
    }

    override fun setPan(volumeLeft: Float, volumeRight: Float) {
        if (id == -1) return
        setPanSound(id, volumeLeft, volumeRight)
    }

    override fun setRate(rate: Float) {
        if (id == -1) return
        setRateSound(id, rate)
    }

    /**
     * Does not check id against -1. The !! throws if the native value is not 0, 1 or 2.
     */
    val loadingStep: TypeLoadingStep
        get() = TypeLoadingStep.fromValue(getLoadingStep(id))!!

    // funtion to load the sound
    private external fun loadSound(
        path: String?,
        fileLen: Int,
        fileOffset: Int,
        loop: Boolean,
        isMp3: Boolean,
        usePool: Boolean,
    ): Int

    //Release the sound
    private external fun releaseSound(id: Int)

    // function to play the sound
    private external fun playSound(id: Int)

    // function to pause the sound
    private external fun pauseSound(id: Int)

    // function to stop the sound
    private external fun stopSound(id: Int, fadeOutSecs: Float)

    // function to set the volume of the sound
    private external fun setVolumeSound(id: Int, volume: Float)

    // function to set the volume Left and right of the sound
    private external fun setPanSound(id: Int, volumeLeft: Float, volumeRight: Float)

    // function to set the rate of the sound
    private external fun setRateSound(id: Int, rate: Float)
    private external fun isPlayingSound(soundId: Int): Boolean
    private external fun getMillisecond(soundId: Int, typeMillisecond: Int): Int
    private external fun setMillisecond(soundId: Int, typeMillisecond: Int, value: Int)
    private external fun getCurrentPercent(soundId: Int): Double
    private external fun isSoundReady(context: Context)

    override fun isSoundReadyCheck() {
        TODO("Not yet implemented")
    }

    private external fun getLoadingStep(soundId: Int): Int

    /**
     * Only the ordinals 0 to 4 reach native code, so reordering these entries changes which timing
     * field each property addresses.
     */
    private enum class TypeMillisecond {
        START,
        END,
        CURRENT,
        DURATION,
        START_OFFSET,
    }

    enum class TypeLoadingStep(val value: Int) {
        START(0),
        SUCCESS(1),
        ERROR(2),
        ;

        companion object {
            /**
             * Scans every entry linearly and returns null for an unknown value.
             */
            fun fromValue(value: Int): TypeLoadingStep? {
                for (e in values()) {
                    if (e.value == value) return e
                }
                return null
            }
        }
    }
}
