/*
 * Defines a controllable sound player. It is first initialized from a raw resource id, an asset
 * file name or a path, with looping and optional pooling. It is then driven through play, pause,
 * stop and fade-out calls, plus volume, pan and rate setters. Position and the playback range are
 * exposed both in milliseconds and as fractions of the duration, and release frees the loaded
 * sound.
 */
package ralvaria.com.kolbaudiolib.player

import java.io.IOException

interface IKolbAudioPlayer {

    val obClassVersion: Int
    var path: String?
    var id: Int
    var startMs: Int
    var endMs: Int
    var isLooping: Boolean
    val isPlaying: Boolean
    var duration: Int
    var currentMs: Int
    var currentPercentage: Double
    var startPercentage: Double
    var endPercentage: Double

    @Throws(IOException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun initialize(rawFileId: Int, loop: Boolean, usePool: Boolean = true)

    @Throws(IOException::class)
    fun initializeFromAssets(fileName: String, loop: Boolean, usePool: Boolean = true)
    fun initialize(path: String, loop: Boolean, usePool: Boolean = true)

    fun release()
    fun releaseSecure()
    fun play(feed: Int, channel: Int, channelS: Float, pike: Boolean, legato: Int)
    fun play(toStopId: Int)
    fun play(rate: Float, volumeLeft: Float, volumeRight: Float, toStopId: Int = -1)
    fun pause()
    fun stop()
    fun stop(fadeOutSecs: Float)
    fun setVolume(volume: Float)
    fun setPan(volumeLeft: Float, volumeRight: Float)
    fun setRate(rate: Float)
    fun isSoundReadyCheck()
}
