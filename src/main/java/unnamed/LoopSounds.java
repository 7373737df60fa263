package unnamed;

import ralvaria.com.kolbaudiolib.player.OboePlayer;

/**
 * The sound manager of the loops' tracks: each track's player is kept in playersById under the
 * track's player id.
 */
public final class LoopSounds extends SoundManager {
    public static final LoopSounds instance = new LoopSounds();

    /**
     * Plays the player kept under this id at the given rate (1 is the recorded pitch) and left and
     * right gains. Returns false when no player is loaded under the id.
     */
    public final boolean play(int playerId, float rate, float left, float right) {
        AudioPlayer player = (AudioPlayer) this.playersById.get(Integer.valueOf(playerId));
        if (player == null || ((OboePlayer) player).soundId == -1) {
            return false;
        }
        player.playSoundWithParams(rate, left, right);
        return true;
    }
}
