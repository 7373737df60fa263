/*
 * Engine backed by the platform players. Starting it only copies the pool size into the shared
 * static fields of SoundPlayer and MusicPlayer, and stop and release walk both classes' shared
 * sound maps. The thread, foreground and background hooks do nothing, and no recorder is offered.
 */
package ralvaria.com.kolbaudiolib.core

import android.app.Activity
import android.content.ContextWrapper
import android.util.Log
import java.lang.ref.WeakReference
import ralvaria.com.kolbaudiolib.player.IKolbAudioPlayer
import ralvaria.com.kolbaudiolib.player.MusicPlayer
import ralvaria.com.kolbaudiolib.player.SoundPlayer
import ralvaria.com.kolbaudiolib.recorder.core.AbstractRecorder

class NativeAudioCore(activity: Activity) : KolbAudioCore(WeakReference(activity)) {

    override fun startAudioCore(appName: String, soundPoolSize: Int) {
        Log.d("kolb_audio_lib", "Using NativeAudioCore")
        SoundPlayer.SOUND_POOL_SIZE = soundPoolSize
        MusicPlayer.SOUND_POOL_SIZE = soundPoolSize
    }

    override fun factoryPlayer(context: ContextWrapper): IKolbAudioPlayer {
        // Every player this engine creates is a MusicPlayer.
        return MusicPlayer(context)
    }

    override fun releaseAll() {
        // Each sound is released before its map is cleared, so every entry is freed; stopAll, by
        // contrast, leaves the entries in the maps.
        for (sound in MusicPlayer.sounds.values) sound.release()
        MusicPlayer.sounds.clear()

        for (sound in SoundPlayer.sounds.values) sound.release()
        SoundPlayer.sounds.clear()
    }

    override fun stopAll() {
        for (sound in MusicPlayer.sounds.values) sound.stop()
        for (sound in SoundPlayer.sounds.values) sound.stop()
    }

    override fun pauseAudioThread() {}

    override fun resumeAudioThread() {}

    override fun prepareForeground() {}

    override fun prepareBackground() {}

    override fun getRecorder(): AbstractRecorder? {
        return null
    }
}
