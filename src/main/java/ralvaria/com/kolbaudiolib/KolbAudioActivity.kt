/*
 * Ties a shared audio core to the activity lifecycle: onCreate starts it and loads the subclass's
 * audio files, onPause and onResume move it between background and foreground, and a fully granted
 * permission result loads the files again.
 */
package ralvaria.com.kolbaudiolib

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import ralvaria.com.kolbaudiolib.core.KolbAudioCore

abstract class KolbAudioActivity : AppCompatActivity() {

    companion object {
        /**
         * As a lateinit companion field, audioCore is shared by every subclass and must be
         * assigned before onCreate runs, or accessing it throws.
         */
        lateinit var audioCore: KolbAudioCore
    }

    abstract fun initAudioFiles()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            12345 -> {
                val permissionIntro = "Permission not granted. So it'll not init audio files:"
                var fine = grantResults.isNotEmpty()
                // An empty result, or one whose grant count differs from the permission count,
                // does nothing; otherwise each denied grant is logged and a single denial skips
                // initAudioFiles.
                if (fine && grantResults.size == permissions.size) {
                    for (grantResult in grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            Log.w(
                                "kolb_audio_lib",
                                "$permissionIntro $grantResult"
                            )
                            fine = false
                        }
                    }
                    if (!fine) return
                    initAudioFiles()

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioCore.initAudioCore(getString(R.string.app_name), soundPoolSize = 10)
        initAudioFiles()
    }

    override fun onPause() {
        super.onPause()
        audioCore.prepareBackground()
    }

    override fun onResume() {
        super.onResume()
        audioCore.prepareForeground()
    }
}
