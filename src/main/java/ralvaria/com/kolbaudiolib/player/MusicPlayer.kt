/*
 * Plays one sound through a pool of MediaPlayer instances and registers each initialized player in
 * a shared id map. Each initialize variant first releases any earlier state. It then builds the
 * pool, with several players for pooled one-shots and one otherwise, registers under a fresh
 * random id and sets endMs to the full duration. Each play takes the next pool player in turn,
 * applies the stored volume and rate, seeks to startMs and posts a 20 ms poll on the main looper
 * that keeps playback inside startMs..endMs. Volume and rate are kept in fields, so values set
 * before play still apply when a player starts.
 */
package ralvaria.com.kolbaudiolib.player

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import kotlin.random.Random

class MusicPlayer(context: Context): IKolbAudioPlayer {

    companion object {
        /**
         * Registry of initialized players keyed by their generated id, shared by every
         * MusicPlayer; play(toStopId) uses it to stop another sound.
         */
        val sounds: MutableMap<Int, MusicPlayer> = mutableMapOf()
        /**
         * Pool size used by initialize when a non-looping sound asks for pooling.
         */
        var SOUND_POOL_SIZE = 0
    }

    private var fadeOutTask: FadeOutTask? = null
    private val context = WeakReference(context)
    private val soundPool: MutableList<MediaPlayer> = mutableListOf()
    /**
     * Index of the pool player the next play call will use; it wraps at poolSize.
     */
    private var currentPoolItem = 0
    private val loopHandler = Handler(Looper.getMainLooper())
    private val fadeOutHandler = Handler(Looper.getMainLooper())
    private var leftVolume = 1f
    private var rightVolume = 1f
    private var poolSize = 0
    private var playbackRate = 1f

    /**
     * Draws random ints until one is not already a key in sounds, so registered ids stay distinct.
     */
    private fun genId(): Int {
        var id: Int
        do {
            id = Random.nextInt()
        } while (sounds[id] != null)
        return id
    }

    override var id: Int = -1
    override var path: String? = null
    override var startMs: Int = 0
    override var endMs: Int = 0
    override var isLooping: Boolean = false
    override val isPlaying: Boolean
        get() = soundPool.any { it.isPlaying }
    /**
     * Reads the first pool player, since every player in the pool holds the same source.
     */
    override var duration: Int
        get() {
            return if (id == -1) 0
            else soundPool.first().duration
        }
        set(ms) {
            if (id != -1) throw NotImplementedError("Not supported")
        }
    override var currentPercentage: Double
        get() {
            return if (id == -1) 0.0
            else {
                // Example: position 1500 ms of a 3000 ms sound gives 0.5.
                soundPool.first().currentPosition.toDouble() / duration
            }
        }
        set(percentage) {
            if (id == -1) return
            soundPool.first().seekTo((duration * percentage).toInt())
        }
    override var currentMs: Int
        get() {
            return if (id == -1) 0
            else {
                soundPool.first().currentPosition
            }
        }
        set(ms) {
            soundPool.first().seekTo(ms)
        }
    override var startPercentage: Double
        get() {
            return if (id == -1) 0.0
            else {
                startMs.toDouble() / duration
            }
        }
        set(percentage) {
            if (id == -1) return
            // Example: 0.25 of a 4000 ms duration sets startMs to 1000.
            startMs = (duration * percentage).toInt()
        }
    override var endPercentage: Double
        get() {
            return if (id == -1) 0.0
            else {
                endMs.toDouble() / duration
            }
        }
        set(percentage) {
            if (id == -1) return
            endMs = (duration * percentage).toInt()
        }

    override val obClassVersion: Int get() = 1

    override fun initialize(rawFileId: Int, loop: Boolean, usePool: Boolean) {
        if (id != -1) release()
        isLooping = loop
        id = genId()
        // Looping sounds always get one player, because a looping player never frees up for reuse;
        // non-looping sounds with usePool get SOUND_POOL_SIZE players.
        poolSize = if (!loop and usePool) SOUND_POOL_SIZE else 1
        for (i in 0 until poolSize) {
            val mediaPlayer = MediaPlayer.create(this.context.get(), rawFileId)
            mediaPlayer.isLooping = isLooping
            soundPool.add(mediaPlayer)
        }
        sounds[id] = this
        // Without this the range would end at 0 and the poll would seek back to startMs at once.
        endMs = soundPool.first().duration
    }

    override fun initializeFromAssets(fileName: String, loop: Boolean, usePool: Boolean) {
        if (id != -1) release()
        this.path = fileName
        isLooping = loop
        id = genId()
        val ctx = context.get()!!
        val afd: AssetFileDescriptor = ctx.assets.openFd(fileName)
        poolSize = if (!loop and usePool) SOUND_POOL_SIZE else 1
        for (i in 0 until poolSize) {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            mediaPlayer.prepare()
            mediaPlayer.isLooping = isLooping
            soundPool.add(mediaPlayer)
        }
        sounds[id] = this
        endMs = soundPool.first().duration
        // Closed only after every pool player has been given and has prepared its data source from
        // this descriptor.
        afd.close()
    }

    override fun initialize(path: String, loop: Boolean, usePool: Boolean) {
        if (id != -1) release()
        this.path = path
        isLooping = loop
        id = genId()
        poolSize = if (!loop and usePool) SOUND_POOL_SIZE else 1
        for (i in 0 until poolSize) {
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(path)
            mediaPlayer.prepare()
            mediaPlayer.isLooping = isLooping
            soundPool.add(mediaPlayer)
        }
        sounds[id] = this
        endMs = soundPool.first().duration
    }

    override fun release() {
        if (id == -1) return
        // If another player is registered under this id, it is released as well before this one's
        // entry is removed.
        sounds[id]?.takeIf { it !== this }?.release()
        fadeOutHandler.removeCallbacksAndMessages(null)
        fadeOutTask = null
        soundPool.forEach { it.release() }
        soundPool.clear()
        currentPoolItem = 0
        // Removing the entry and resetting id to -1 makes every later call see the player as
        // uninitialized until initialize runs again.
        sounds.remove(id)
        id = -1
    }

    override fun releaseSecure() {
        release()
    }

    override fun play(feed: Int, channel: Int, channelS: Float, pike: Boolean, legato: Int) {
        if (id == -1) return
        // A new play cancels a running fade-out, so the sound starts at full stored volume.
        fadeOutHandler.removeCallbacksAndMessages(null)
        fadeOutTask = null
        val sound: MediaPlayer = soundPool[currentPoolItem].apply {
            this.setVolume(leftVolume, rightVolume)
            this.start()
            this.playbackParams = this.playbackParams.setSpeed(playbackRate).setPitch(playbackRate)
            this.seekTo(startMs)
        }
        // Round-robin: with poolSize 3 successive plays use players 0, 1, 2, 0, so one-shots can
        // overlap.
        currentPoolItem = (currentPoolItem + 1) % poolSize
        if (isLooping) {
            // For looping sounds only the newest progress poll is kept; one-shot polls end once
            // their sound stops playing.
            loopHandler.removeCallbacksAndMessages(null)
        }
        // Polls the position and jumps back to startMs once endMs is passed
        val soundProgressTask = object : Runnable {
            override fun run() {
                try {
                    // Looping sounds jump back 200 ms early, so a 5000 ms endMs rewinds once
                    // position passes 4800.
                    val stopAt: Int = endMs - if (isLooping) 200 else 0
                    if (sound.currentPosition > stopAt) {
                        sound.seekTo(startMs)
                    }
                    // Reschedules every 20 ms; a one-shot poll ends when its sound stops, and any
                    // poll ends when the player throws IllegalStateException after release.
                    if (!isLooping && !sound.isPlaying) return
                    loopHandler.postDelayed(this, 20)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }
        loopHandler.postDelayed(soundProgressTask, 20)
    }

    override fun play(toStopId: Int) {
        // An id missing from sounds, such as the default -1, stops nothing.
        sounds[toStopId]?.stop()
        play(feed = 1, channel = 2, channelS = 1.2f, pike = true, legato = 1)
    }

    override fun play(rate: Float, volumeLeft: Float, volumeRight: Float, toStopId: Int) {
        if (id == -1) return
        // Pan and rate are stored first, so the play that follows applies them to the chosen pool
        // player.
        setPan(volumeLeft, volumeRight)
        setRate(rate)
        play(toStopId)
    }

    override fun pause() {
        if (id == -1) return
        soundPool.forEach {
            if (it.isPlaying) it.pause()
        }
    }

    /**
     * Rewinds playing players to 0, not to startMs; the next play seeks to startMs anyway.
     */
    override fun stop() {
        if (id == -1) return
        soundPool.forEach {
            if (it.isPlaying) {
                it.pause()
                it.seekTo(0)
            }
        }
    }

    override fun stop(fadeOutSecs: Float) {
        if (id == -1) return
        // Only one fade runs at a time; repeated calls during a fade are ignored.
        if (fadeOutTask != null) return
        if (!isPlaying) return
        // Seconds become milliseconds: 1.5 s gives 1500 ms, that is 150 steps of 10 ms.
        fadeOutTask = FadeOutTask(this, fadeOutSecs * 1000)
        fadeOutTask!!.run()
    }

    override fun setVolume(volume: Float) {
        setPan(volume, volume)
    }

    override fun setPan(volumeLeft: Float, volumeRight: Float) {
        soundPool.forEach {
            it.setVolume(volumeLeft, volumeRight)
        }
        // Stored so later plays and fade-outs use these values as the base volume.
        leftVolume = volumeLeft
        rightVolume = volumeRight
    }

    override fun setRate(rate: Float) {
        playbackRate = rate
        soundPool.forEach {
            // Only playing items take the new params now, since applying them to an idle player
            // starts it; the others take them on their next play.
            if (it.isPlaying) it.playbackParams = it.playbackParams.setSpeed(rate).setPitch(rate)
        }
    }

    override fun isSoundReadyCheck() {
        TODO("Not yet implemented")
    }

    /**
     * Lowers volume in 10 ms steps by reposting itself on the player's fadeOutHandler. Its init
     * clears pending fade callbacks, so only this task's steps remain.
     */
    private class FadeOutTask(val player: MusicPlayer, val fadeOutMillis: Float) {
        private var spentTime = 0f

        init {
            player.fadeOutHandler.removeCallbacksAndMessages(null)
        }

        fun run() {
            player.fadeOutHandler.postDelayed({
                spentTime += 10
                // Example: with 500 ms, after 250 ms the ratio is 0.5, and a stored volume of 1.0
                // becomes 0.5.
                val ratio = spentTime / fadeOutMillis
                // The stored left and right volumes are never changed by the fade, so the next
                // play restores the full level.
                if (spentTime > fadeOutMillis) {
                    player.stop()
                    player.fadeOutTask = null
                    return@postDelayed
                }
                player.soundPool.forEach {
                    if (it.isPlaying)
                        it.setVolume(
                            player.leftVolume * (1 - ratio),
                            player.rightVolume * (1 - ratio)
                        )
                }
                run()
            }, 10)
        }
    }
}
