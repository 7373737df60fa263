/*
 * Resets the Oboe audio stream when a headset plug broadcast reports the headset plugged (1) or
 * unplugged (0); any other state, including the -1 used when the extra is absent, changes nothing.
 */
package ralvaria.com.kolbaudiolib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ralvaria.com.kolbaudiolib.core.OboeAudioCore

class HeadsetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == Intent.ACTION_HEADSET_PLUG) {
            when (intent.getIntExtra("state", -1)) {
                0 -> OboeAudioCore.resetAudioStream() // Headset is unplugged
                1 -> OboeAudioCore.resetAudioStream() // Headset is plugged
            }
        }
    }

}
