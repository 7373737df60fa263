/*
 * Plays one short sound through its own Android SoundPool. Each initialize variant first releases
 * any earlier load, then draws a fresh random id, builds a pool, loads the sample and registers
 * the player in the shared `sounds` map, which play uses to stop another player by id. Stream ids
 * returned by play are kept in `streams`, which stop and the fade-out task both walk. The fade
 * posts a tick every 10 ms on the main looper and stops the streams once the fade time has passed.
 * An id of -1 marks an unloaded player, and the guarded methods return early in that case.
 */
package ralvaria.com.kolbaudiolib.player

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.random.Random

class SoundPlayer(context: Context) : IKolbAudioPlayer {
    override var path: String? = null
    override var id: Int = -1
    override var isPlaying: Boolean = false
    override var isLooping: Boolean = false

    /**
     * Every timing property follows one pattern: an unloaded player reads 0 and ignores writes,
     * while a loaded one throws NotImplementedError on both.
     */
    override var duration: Int
        get() = if (id == -1) 0 else {
            throw NotImplementedError("Not supported")
        }
        set(value) {
            if (id == -1)
                return
            else {
                throw NotImplementedError("Not supported")
            }
        }

    override var currentPercentage: Double
        get() = if (id == -1) 0.0 else {
            throw NotImplementedError("Not supported")
        }
        set(value) {
            if (id == -1)
                return
            else {
                throw NotImplementedError("Not supported")
            }
        }
    override var currentMs: Int
        get() = if (id == -1) 0 else {
            throw NotImplementedError("Not supported")
        }
        set(value) {
            if (id == -1)
                return
            else {
                throw NotImplementedError("Not supported")
            }
        }
    override var startMs: Int
        get() = if (id == -1) 0 else {
            throw NotImplementedError("Not supported")
        }
        set(value) {
            if (id == -1)
                return
            else {
                throw NotImplementedError("Not supported")
            }
        }
    override var endMs: Int
        get() = if (id == -1) 0 else {
            throw NotImplementedError("Not supported")
        }
        set(value) {
            if (id == -1)
                return
            else {
                throw NotImplementedError("Not supported")
            }
        }
    override var startPercentage: Double
        get() = if (id == -1) 0.0 else {
            throw NotImplementedError("Not supported")
        }
        set(value) {
            if (id == -1)
                return
            else {
                throw NotImplementedError("Not supported")
            }
        }
    override var endPercentage: Double
        get() = if (id == -1) 0.0 else {
            throw NotImplementedError("Not supported")
        }
        set(value) {
            if (id == -1)
                return
            else {
                throw NotImplementedError("Not supported")
            }
        }

    /**
     * The context is held weakly, so get() can yield null; initializeFromAssets dereferences it
     * with !! and throws in that case.
     */
    private val context = WeakReference(context)
    /**
     * Sample id returned by load, passed to setLoop and play.
     */
    private var poolId = 0
    /**
     * Stream ids from pool.play, in play order; stop and FadeOutTask act on these.
     */
    private val streams = mutableListOf<Int>()
    /**
     * Assigned by an initialize call; the guarded methods check id before touching it.
     */
    private lateinit var pool: SoundPool

    /**
     * Last volumes and rate; setVolume, setPan and setRate only change these, so they take effect
     * on the next play, and a fade scales down from them.
     */
    private var leftVolume = 1.0f
    private var rightVolume = 1.0f
    private var rate = 1.0f

    /**
     * Bound to the main looper, so fade ticks run on the main thread whichever thread called stop.
     */
    private val fadeOutHandler = Handler(Looper.getMainLooper())
    private var fadeOutTask: FadeOutTask? = null

    companion object {
        /**
         * When you need not looping and uses at the
         * same time many sounds with [SoundPlayer] you can
         * increase this number in order to prevent sounds to
         * be cut before their completion. Must be a positive
         * integer.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        var SOUND_POOL_SIZE = 1
        /**
         * Live players keyed by their generated id; entries are added by initialize and removed by
         * release.
         */
        val sounds = mutableMapOf<Int, SoundPlayer>()
    }

    /**
     * maxStreams caps how many streams of this pool can sound at once.
     */
    private fun genSoundPool(soundPoolSize: Int): SoundPool {
        val audioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_GAME)
            .build()

        return SoundPool.Builder()
            .setMaxStreams(soundPoolSize)
            .setAudioAttributes(audioAttributes)
            .build()
    }

    /**
     * Draws random ints until one is not already a key in `sounds`.
     */
    private fun genId(): Int {
        var newId = 0
        while (true) {
            newId = Random.nextInt()
            if (sounds[newId] == null)
                break
        }

        return newId
    }

    override fun initialize(rawFileId: Int, isLooping: Boolean, includeInFuturePool: Boolean) {
        // Releasing first frees the old pool and drops the old map entry before the id is
        // replaced.
        if (id != -1) {
            release()
        }
        try {
            this.isLooping = isLooping
            id = genId()
            // With SOUND_POOL_SIZE = 4, a non-looping player with includeInFuturePool gets 4
            // streams; a looping one always gets 1.
            this.pool = genSoundPool(
                soundPoolSize = if (includeInFuturePool && !isLooping) SOUND_POOL_SIZE else 1
            )
            this.poolId = pool.load(context.get(), rawFileId, 1)
            pool.setLoop(poolId, if (isLooping) -1 else 1)
            sounds[id] = this
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            // The original exception is printed, then replaced by one with this message.
            throw IllegalArgumentException("Please, initialize with KolbAudioCore")
        }
    }

    @Throws(IOException::class)
    override fun initializeFromAssets(fileName: String, isLooping: Boolean, includeInFuturePool: Boolean) {
        if (id != -1) {
            release()
        }
        val fm = context.get()!!.assets
        // The descriptor is only needed during load; the finally block closes it on success or
        // failure.
        val afd = fm.openFd(fileName)
        try {
            this.path = fileName
            this.isLooping = isLooping
            id = genId()
            this.pool = genSoundPool(
                soundPoolSize = if (!isLooping && includeInFuturePool) SOUND_POOL_SIZE else 1
            )
            this.poolId = pool.load(afd, 1)
            pool.setLoop(poolId, if (isLooping) -1 else 1)
            sounds[id] = this
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            throw IllegalArgumentException("Please, initialize with KolbAudioCore")
        } finally {
            afd.close()
        }
    }

    override fun initialize(path: String, isLooping: Boolean, includeInFuturePool: Boolean) {
        if (id != -1) {
            release()
        }
        try {
            this.path = path
            this.isLooping = isLooping
            id = genId()
            this.pool = genSoundPool(
                soundPoolSize = if (includeInFuturePool && !isLooping) SOUND_POOL_SIZE else 1
            )
            this.poolId = pool.load(path, 1)
            pool.setLoop(poolId, if (isLooping) -1 else 1)
            sounds[id] = this
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            throw IllegalArgumentException("Please, initialize with KolbAudioCore")
        }
    }

    /**
     * Release is idempotent: after the first call, id is -1 and later calls return at once.
     */
    override fun release() {
        if (id == -1)
            return

        pool.release()
        sounds.remove(id)
        id = -1
    }

    override fun releaseSecure() {
        release()
    }

    /**
     * All arguments are ignored; it plays with the stored rate and volumes and passes -1 as the id
     * to stop.
     */
    override fun play(feed: Int, channel: Int, channelS: Float, pike: Boolean, legato: Int) {
        play(rate, leftVolume, rightVolume, -1)
    }

    override fun play(toStopId: Int) {
        play(rate, leftVolume, rightVolume, toStopId)
    }

    override fun play(rate: Float, volumeLeft: Float, volumeRight: Float, toStopId: Int) {
        if (id == -1)
            return

        // Cancels any pending fade so a new play is not faded out, and clears the task so a later
        // stop(fade) can start.
        fadeOutHandler.removeCallbacksAndMessages(null)
        fadeOutTask = null

        // An unknown id does nothing; passing this player's own id stops its current streams
        // first.
        sounds[toStopId]?.stop()

        // pause flips isPlaying; while it is true, play resumes the pool's paused streams instead
        // of starting a new one.
        if (isPlaying) {
            pool.autoResume()
            return
        }

        this.leftVolume = volumeLeft
        this.rightVolume = volumeRight
        this.rate = rate

        // Priority 0; loop -1 repeats forever, 0 plays once.
        val streamId = pool.play(
            poolId,
            leftVolume,
            rightVolume,
            0,
            if (isLooping) -1 else 0,
            rate)

        streams.add(streamId)

        // For non-looping sounds only the newest 10 ids are kept: the 11th play drops the oldest,
        // which stop can then no longer reach.
        if (streams.size > 10 && !isLooping) {
            streams.removeAt(0)
        }
    }

    override fun pause() {
        if (id == -1)
            return

        // autoPause pauses every active stream of the pool; the flag is toggled, not set.
        pool.autoPause()
        isPlaying = !isPlaying
    }

    override fun stop() {
        if (id == -1)
            return

        streams.forEach {
            pool.stop(it)
        }

        streams.clear()
        isPlaying = false
    }

    /**
     * Seconds are converted to milliseconds; for example, 0.5 gives 500.
     */
    override fun stop(fadeOutTimeSeconds: Float) {
        if (id == -1) {
            return
        }

        // A fade already in progress is left to finish, and this call does nothing.
        if (fadeOutTask != null) {
            return
        }

        // A fade only starts while there are streams to fade.
        if (streams.isEmpty()) {
            return
        }

        fadeOutTask = FadeOutTask(
            player = this,
            fadeOutMillis = fadeOutTimeSeconds * 1000.0f)
        fadeOutTask?.run()
    }

    override fun setVolume(newVolume: Float) {
        if (id == -1)
            return

        leftVolume = newVolume
        rightVolume = newVolume
    }

    override fun setPan(volumeLeft: Float, volumeRight: Float) {
        if (id == -1)
            return

        leftVolume = volumeLeft
        rightVolume = volumeRight
    }

    override fun setRate(newRate: Float) {
        if (id == -1)
            return

        rate = newRate
    }

    override fun isSoundReadyCheck() {
        TODO("Not yet implemented")
    }

    override val obClassVersion: Int
        get() = 1

    /**
     * Lowers the volume of every tracked stream linearly over fadeOutMillis, then stops the
     * player.
     */
    private class FadeOutTask(
        val player: SoundPlayer,
        val fadeOutMillis: Float) {
        /**
         * You should not by default set this property because it's useful
         * for internal handling of this concrete task
         */
        private var timeSpent = 0f

        init {
            // Clears pending callbacks so only one tick chain runs on the shared handler.
            player.fadeOutHandler.removeCallbacksAndMessages(null)
        }

        fun run() {
            // With fadeOutMillis 500, the tick at 250 ms sets volumes to half, the tick at 500 ms
            // sets them to 0, and the tick at 510 ms stops. A fadeOutMillis of 0 stops on the
            // first tick.
            player.fadeOutHandler.postDelayed({
                timeSpent += 10

                val percentageSpent: Float = timeSpent / fadeOutMillis
                if (timeSpent > fadeOutMillis) {
                    // stop clears the streams and isPlaying; nulling the task lets a later fade
                    // start.
                    player.stop()
                    player.fadeOutTask = null
                    return@postDelayed
                }

                for (i in 0 until player.streams.size) {
                    player.pool.setVolume(
                        player.streams[i],
                        player.leftVolume * (1.0f - percentageSpent),
                        player.rightVolume * (1.0f - percentageSpent)
                    )
                }

                // Posts the next tick through the handler, so the chain grows the message queue,
                // not the call stack.
                run()
            }, 10)
        }
    }
}
