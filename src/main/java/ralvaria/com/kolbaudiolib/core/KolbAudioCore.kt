/*
 * Base class for the library's audio engines. initAudioCore asks the held Activity for storage and
 * audio-settings permissions, logs the low-latency audio features the device reports, and then
 * hands off to the subclass's startAudioCore. Subclasses supply player creation, bulk stop and
 * release, audio-thread pause and resume, foreground and background hooks, and an optional
 * recorder. Instance members dereference the weak Activity with !!, so calling them after the
 * Activity is collected throws NullPointerException.
 */
package ralvaria.com.kolbaudiolib.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.media.AudioManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import ralvaria.com.kolbaudiolib.player.IKolbAudioPlayer
import ralvaria.com.kolbaudiolib.recorder.core.AbstractRecorder

abstract class KolbAudioCore(val activity: WeakReference<Activity>) {

    /**
     * This is computed again on every read, not cached, by querying the AudioManager of the
     * current Activity.
     */
    val systemAudioConf: Pair<Int, Int> get() = getSystemAudioConf(activity.get()!!)

    /**
     * The steps run in this order so that the permission prompts are issued before the engine
     * starts; neither request waits for the user's answer.
     */
    fun initAudioCore(appName: String, soundPoolSize: Int) {

        // Request permission to read/write files
        requestFilePermissions()

        // Request permission to modify sound settings
        requestSoundPermissions()

        // Test hardware features for audio reproduction
        testAudioFeatures()

        // Start the selected audio core
        startAudioCore(appName, soundPoolSize)
    }

    private fun testAudioFeatures() {

        // Features are logged only when MODIFY_AUDIO_SETTINGS is already granted; otherwise the
        // method returns without any output.
        if (ContextCompat.checkSelfPermission(
                activity.get()!!,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )
            != PackageManager.PERMISSION_GRANTED
        ) return

        val pm: PackageManager = this.activity.get()!!.packageManager

        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_PRO)) {
            Log.i("kolb_audio_lib", "O celular suporta AUDIO_PRO e roda audio a 20 ms de latência ou menos")
        }

        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY)) {
            Log.i("kolb_audio_lib", "O celular suporta FEATURE_AUDIO_LOW_LATENCY e roda audio a 45 ms de latência ou menos")
        }
    }

    /**
     * Request permission to read and write files
     */
    private fun requestFilePermissions() {

        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_AUDIO
        )

        // The first missing permission triggers one request for all three and ends the loop; for
        // example, with WRITE denied and the other two granted, the request still carries the
        // whole array, once.
        for (p in permissions) {

            if (ContextCompat.checkSelfPermission(activity.get()!!, p)
                != PackageManager.PERMISSION_GRANTED
            ) {

                ActivityCompat.requestPermissions(
                    this.activity.get()!!,
                    permissions,
                    REQUEST_CODE
                )
                break
            }
        }
    }

    /**
     * Request permission to manage audio settings
     */
    private fun requestSoundPermissions() {

        val permissions = arrayOf(Manifest.permission.MODIFY_AUDIO_SETTINGS)

        if (ContextCompat.checkSelfPermission(activity.get()!!, permissions[0])
            != PackageManager.PERMISSION_GRANTED
        ) {

            ActivityCompat.requestPermissions(this.activity.get()!!, permissions, REQUEST_CODE)
        }
    }

    abstract fun factoryPlayer(context: ContextWrapper): IKolbAudioPlayer

    abstract fun releaseAll()

    abstract fun stopAll()

    abstract fun pauseAudioThread()

    abstract fun resumeAudioThread()

    abstract fun prepareForeground()

    abstract fun prepareBackground()

    abstract fun getRecorder(): AbstractRecorder?

    abstract fun startAudioCore(appName: String, soundPoolSize: Int)

    companion object {

        // Both permission requests use this code, so their results come back to the Activity under
        // the same request code.
        const val REQUEST_CODE = 12345

        /**
         * @return Pair (SAMPLE_RATE, BUFFER_SIZE)
         */
        fun getAudioConf(): Pair<Int, Int> {
            // These values are fixed and do not depend on the device; SPAudioCore passes them to
            // its native init.
            val frameRate = 48000
            val bufferSize = 512

            return Pair(frameRate, bufferSize)
        }

        /**
         * Falls back to 48000 / 512 when the system does not report a value
         * @return Pair(SAMPLE_RATE, BUFFER_SIZE)
         */
        fun getSystemAudioConf(context: Context): Pair<Int, Int> {
            // Each value falls back on its own: a null service or a null property gives 48000 or
            // 512, and a non-numeric string makes toInt throw NumberFormatException.
            val myAudioMgr = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            val sampleRate = myAudioMgr?.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
            val framesPerBuffer =
                myAudioMgr?.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)

            return Pair((sampleRate ?: "48000").toInt(), (framesPerBuffer ?: "512").toInt())
        }
    }
}
