package unnamed

/**
 * Loads the sequencer's samples before they play: each instrument's sample goes into LoopSounds
 * under the instrument's id (the player id the sequencer plays it by). Paths under sfx/ and
 * sequencer_loops/ are assets; absolute paths are files (imported or saved beats). A sample that
 * fails to load is skipped, and the others still load.
 */
object SoundPreloader {

    fun preload(instruments: List<Instrument>) {
        val sounds = LoopSounds.instance
        for (instrument in instruments) {
            val fromAsset = !instrument.path.startsWith("/")
            try {
                sounds.loadSound(sounds.playersById, instrument.id, instrument.path, fromAsset, false, fromAsset, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
