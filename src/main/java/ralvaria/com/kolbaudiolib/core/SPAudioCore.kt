/*
 * Engine backed by the native audio-core library. startAudioCore loads the library and calls a
 * native init, after which each control call forwards to a static native function. The companion
 * repeats the stop, release, pause, resume and player calls so they can be used without an
 * instance, and it adds a stream reset; both paths reach the same native functions.
 */
package ralvaria.com.kolbaudiolib.core

import android.app.Activity
import android.content.ContextWrapper
import android.os.Build
import android.util.Log
import com.getkeepsafe.relinker.ReLinker
import java.lang.ref.WeakReference
import java.util.Locale
import ralvaria.com.kolbaudiolib.player.IKolbAudioPlayer
import ralvaria.com.kolbaudiolib.player.SPPlayer
import ralvaria.com.kolbaudiolib.recorder.core.AbstractRecorder
import ralvaria.com.kolbaudiolib.recorder.core.SPRecorder

class SPAudioCore(activity: Activity) : KolbAudioCore(WeakReference(activity)) {

    /**
     * Created on the first getRecorder call and returned on every later call.
     */
    private val recorder by lazy { SPRecorder() }

    override fun getRecorder(): AbstractRecorder {
        return recorder
    }

    override fun startAudioCore(appName: String, soundPoolSize: Int) {
        // ReLinker is tried first. Because loadAudioLib sits inside the try, an
        // UnsatisfiedLinkError from the native init also lands in the catch, which loads the
        // library with System.loadLibrary and retries once; a second failure propagates.
        try {
            ReLinker.loadLibrary(activity.get(), "audio-core")
            loadAudioLib(appName, soundPoolSize)
        } catch (er: UnsatisfiedLinkError) {
            System.loadLibrary("audio-core")
            loadAudioLib(appName, soundPoolSize)
        }
    }

    private fun loadAudioLib(appName: String, soundPoolSize: Int) {
        Log.d("kolb_audio_lib", "Using SPAudioCore")

        // True only for the exact manufacturer and device strings compared here; the result
        // becomes the compressVolume flag.
        val devName = Build.MANUFACTURER.lowercase(Locale.getDefault()) == "samsung"
                && Build.DEVICE.lowercase(Locale.getDefault()) == "gts4llte"

        // Uses the fixed 48000/512 from getAudioConf rather than the values the device reports.
        val (sampleRate, bufferSize) = getAudioConf()
        Log.d("kolb_audio_lib", if (devName) "O volume será comprimido" else "Volume normal")
        initAudioCore(appName, sampleRate, bufferSize, soundPoolSize, devName)
    }

    override fun prepareForeground() {
        onForeground()
    }

    override fun prepareBackground() {
        onBackground()
    }

    override fun pauseAudioThread() {
        pauseTheAudioThread()
    }

    override fun resumeAudioThread() {
        resumeTheAudioThread()
    }

    override fun factoryPlayer(context: ContextWrapper): IKolbAudioPlayer {
        return SPPlayer(context)
    }

    override fun releaseAll() {
        releaseAllSounds()
    }

    override fun stopAll() {
        stopAllSounds()
    }

    /**
     * This five-argument native overload is separate from the inherited two-argument
     * initAudioCore, which drives the permission steps.
     */
    private external fun initAudioCore(
        appName: String, sampleRate: Int, bufferSize: Int, soundPoolSize: Int, compressVolume: Boolean
    )

    companion object {

        fun resetAudioThread() {
            resetTheAudioStream()
        }

        fun pauseAudioThread() {
            pauseTheAudioThread()
        }

        fun resumeAudioThread() {
            resumeTheAudioThread()
        }

        fun factoryPlayer(context: ContextWrapper): IKolbAudioPlayer {
            return SPPlayer(context)
        }

        fun releaseAll() {
            releaseAllSounds()
        }

        fun stopAll() {
            stopAllSounds()
        }

        // @JvmStatic makes these static native methods of SPAudioCore, so the native symbols must
        // be named for that class.
        @JvmStatic
        private external fun releaseAllSounds()

        @JvmStatic
        private external fun stopAllSounds()

        @JvmStatic
        private external fun onForeground()

        @JvmStatic
        private external fun onBackground()

        @JvmStatic
        private external fun pauseTheAudioThread()

        @JvmStatic
        private external fun resumeTheAudioThread()

        @JvmStatic
        private external fun resetTheAudioStream()
    }
}
