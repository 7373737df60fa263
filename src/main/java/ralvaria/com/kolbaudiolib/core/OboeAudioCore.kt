/*
 * Starts the native audio engine for an activity. It reads the device's output sample rate and
 * frames per buffer from AudioManager, using 48000 and 512 when a value is missing. It then passes
 * those, the APK path, the asset manager, a sound pool size of 3 and no volume compression to
 * initAudioCore. The activity is held weakly, so nothing is initialised once it has been
 * collected. The companion exposes the native stream reset, thread resume and release calls
 * statically.
 */
package ralvaria.com.kolbaudiolib.core

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.media.AudioManager
import java.lang.ref.WeakReference
import ralvaria.com.kolbaudiolib.HeadsetReceiver
import ralvaria.com.kolbaudiolib.recorder.core.OboeRecorder

class OboeAudioCore(activity: Activity) {

    @JvmField val activityRef = WeakReference(activity)
    @JvmField val headsetReceiver = HeadsetReceiver()
    /**
     * lazy defers building the OboeRecorder until its value is first read.
     */
    @JvmField val recorder = lazy { OboeRecorder() }

    fun initAudio(applicationName: String) {

        // Two fallback levels: if the activity is gone the whole pair is (48000, 512); if only one
        // property is missing, only that value falls back.
        val (sampleRate: Int, framesPerBurst: Int) = activityRef.get()?.run {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            val sampleRate = audioManager?.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
            val framesPerBurst = audioManager?.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)

            sampleRateIfPresent(sampleRate) to
             framesIfPresent(framesPerBurst)

        } ?: (48000 to 512)

        // Reads the weak reference again, so if the activity was collected after the reads above,
        // initAudioCore is silently skipped.
        activityRef.get()?.also {
            initAudioCore(
                it.packageResourcePath,
                applicationName,
                sampleRate,
                framesPerBurst,
                3,
                it.assets,
                false
            )
        }
    }

    /**
     * A null property becomes "512". A non-numeric string makes toInt throw NumberFormatException
     * out of initAudio.
     */
    private fun framesIfPresent(framesPerBurst: String?) = (framesPerBurst ?: "512").toInt()

    private fun sampleRateIfPresent(sampleRate: String?) = (sampleRate ?: "48000").toInt()

    fun releaseAll() {
        // Both Exception and Error are swallowed, including UnsatisfiedLinkError when the native
        // library isn't loaded, so releaseAll never throws.
        try {
            releaseAllSounds()
        } catch (e: Exception) {
        } catch (e: Error) {
        }
    }

    companion object {
        @JvmStatic
        fun resetAudioStream() {
            resetTheAudioStream()
        }

        @JvmStatic
        fun resumeAudioThread() {
            resumeTheAudioThread()
        }

        @JvmStatic
        private external fun resumeTheAudioThread()

        @JvmStatic
        private external fun resetTheAudioStream()

        @JvmStatic
        private external fun releaseAllSounds()
    }

    private external fun initAudioCore(
        apkPath: String,
        appName: String,
        sampleRate: Int,
        bufferSize: Int,
        soundPoolSize: Int,
        assetManager: AssetManager,
        compressVolume: Boolean
    )
}
