package unnamed;

import java.util.List;

/**
 * One track of a loop: the id of the player it plays (LoopSounds) and the ids of the players it
 * cuts off when it plays (null when it cuts none).
 */
public final class LoopTrack {
    public final int playerId;
    public final List trackIds;

    public LoopTrack(int playerId, List trackIds) {
        this.playerId = playerId;
        this.trackIds = trackIds;
    }

    public final int getPlayerId() {
        return this.playerId;
    }

    public final List getTrackIds() {
        return this.trackIds;
    }
}
