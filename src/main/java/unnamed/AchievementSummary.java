package unnamed;

/** How many of the game's Play Games achievements the player has unlocked, of how many. */
public final class AchievementSummary {
    public final int unlocked;
    public final int total;

    public AchievementSummary(int unlocked, int total) {
        this.unlocked = unlocked;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AchievementSummary && this.unlocked == ((AchievementSummary) other).unlocked && this.total == ((AchievementSummary) other).total);
    }

    @Override
    public final int hashCode() {
        return this.unlocked * 31 + this.total;
    }

    @Override
    public final String toString() {
        return "AchievementSummary(unlocked=" + this.unlocked + ", total=" + this.total + ")";
    }
}
