package unnamed

/**
 * One loaded sound of the audio core (OboePlayer): the app's sound managers keep and play players
 * through this type.
 */
interface AudioPlayer {
    val progress: Double
    val playbackPositionMillis: Int
    val playbackLength: Int
    val isPlaying: Boolean

    fun loadSoundFromFile(path: String, isLooping: Boolean, isOneShot: Boolean)
    fun loadSoundFromResource(path: String, isLooping: Boolean, isOneShot: Boolean)
    fun playSoundWithParams(playbackRate: Float, leftGain: Float, rightGain: Float)
    fun setPositionMillis(position: Int)
    fun stop(fadeTime: Float)
    fun pause()
    fun play()
    fun setSfx(sfx: Boolean)
    fun release()
}
