/*
 * Singleton that holds loaded audio players per SoundId and plays, stops and releases them.
 * initialize must run first, because load, play and loadLoop read the lateinit context. loadAll
 * then fills the map from SoundName, where drums get two players each. play sends LOOP to the
 * single loop player and otherwise plays from the map, then also calls playDrum on the context, so
 * the context must be a MainActivityDelegate.
 */
package br.com.dalvelio.congasandbongosfree.audio

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import br.com.dalvelio.congasandbongosfree.AbstractAudioGameActivity
import br.com.dalvelio.congasandbongosfree.MainActivityDelegate
import br.com.dalvelio.congasandbongosfree.Preferences
import com.ralvaria.kolb_general.CommonPreferences
import ralvaria.com.kolbaudiolib.player.IKolbAudioPlayer

object SoundManager {
    private const val STOP_FADE_OUT_SECS = 0.75f

    /**
     * Drum ids map to a conga player and then a bongo player, other ids to one player; a list ends
     * up shorter when the factory returns null.
     */
    private val sounds = HashMap<SoundId, List<IKolbAudioPlayer>>()
    private var loop: IKolbAudioPlayer? = null
    private lateinit var context: ContextWrapper

    /**
     * Limits the isSoundReadyCheck call to the first play; nothing here resets it.
     */
    var counter = 0
    var volume = 1f

    fun initialize(context: ContextWrapper) {
        this.context = context
    }

    fun loadAll() {
        SoundName.asPair().forEach { (id, names) ->
            try {
                load(id, names)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.e("xxx", "loadAll() xxxxxxxxxxx")
    }

    private fun load(id: SoundId, names: List<String>) {
        // Releases the players from an earlier load of this id before they are replaced.
        sounds[id]?.forEach { it.release() }
        val list = mutableListOf<IKolbAudioPlayer>()
        names.forEach { name ->
            val fileName = "sfx/$name.mp3"
            val audio = AbstractAudioGameActivity.factoryPlayer(context) ?: return@forEach
            audio.initializeFromAssets(fileName, false, true)
            list.add(audio)
        }
        sounds[id] = list
    }

    fun releaseAll() {
        AbstractAudioGameActivity.releaseAll()
        sounds.clear()
        System.gc()
    }

    fun play(soundId: SoundId) {
        if (soundId == SoundId.LOOP) {
            playLoop()
            return
        }

        sounds[soundId]?.takeIf { it.isNotEmpty() }?.let { list ->
            // Drums hold a conga and a bongo player; pick by the current instrument
            val index = if (list.size == 1 || Preferences.getInstance(context).isConga) 0 else 1
            // Only while counter is 0, so the check runs once for the whole object, not once per
            // sound.
            if (counter < 1) {
                list[index].isSoundReadyCheck()
                counter++
            }
            list[index].play(1f, 1f, 1f, -1)
        }
        (context as MainActivityDelegate).playDrum(soundId.id)
    }

    private fun stop(id: SoundId, fadeOutSecs: Float? = null) {
        // Without an explicit fade, every player of the id fades out over STOP_FADE_OUT_SECS, 0.75
        // seconds.
        sounds[id]?.forEach { it.stop(fadeOutSecs ?: STOP_FADE_OUT_SECS) }
    }

    fun playLoop() {
        // The stored volume is applied to both channels.
        val vol = CommonPreferences.getInstance(context).songsLogVolume
        loop?.play(1f, vol, vol, -1)
    }

    fun stopLoop() = loop?.stop()

    @JvmOverloads
    fun stopAll(fadeOutSecs: Float? = null) {
        stopLoop()
        SoundId.allSounds().forEach { stop(it, fadeOutSecs) }
    }

    fun loadLoop(loopName: String) {
        loop?.release()
        // Stays null if the factory gives no player, and then playLoop and stopLoop do nothing.
        loop = AbstractAudioGameActivity.factoryPlayer(context)?.apply {
            initialize(loopName, true, false)
        }
    }

    fun playStick() {
        sounds[SoundId.STICK]?.forEach {
            it.play(2, 4, 1.3f, true, 99)
        }
    }

    fun playMetro(head: Boolean) {
        if (head) {
            sounds[SoundId.METRO_HEAD]?.forEach {
                it.play(3, 1, 1.5f, true, 103)
            }
        } else {
            sounds[SoundId.METRO_NORMAL]?.forEach {
                it.play(2, 1, 2f, true, 98)
            }
        }
    }
}
