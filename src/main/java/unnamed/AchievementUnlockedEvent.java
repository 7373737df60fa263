/*
 * Immutable event for one unlocked achievement, keyed and compared only by its id. The constructor
 * builds a one-entry extras map under achievement_id. key joins the unlock_achievement source tag
 * and the id with a bar, so two events with the same id share key, equality and hash.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class AchievementUnlockedEvent extends SourceTagBase {
   public final String achievementId;
   public final Map params;

   public AchievementUnlockedEvent(String achievementId) {
      super();
      this.achievementId = achievementId;
      // A singleton map cannot be changed, so extras hands every caller the same fixed map.
      Map singleton = Collections.singletonMap("achievement_id", achievementId);
      this.params = singleton;
   }

   @Override
   public final String key() {
      // Example: id ach1 gives key unlock_achievement|ach1.
      return "unlock_achievement|".concat(this.achievementId);
   }

   @Override
   public final String sourceTag() {
      return "unlock_achievement";
   }

   @Override
   public final Map extras() {
      return this.params;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AchievementUnlockedEvent)) {
         return false;
      } else {
         AchievementUnlockedEvent that = (AchievementUnlockedEvent)other;
         return this.achievementId.equals(that.achievementId);
      }
   }

   @Override
   public final int hashCode() {
      return this.achievementId.hashCode();
   }

   @Override
   public final String toString() {
      return "PlayGamesAchievementUnlocked(achievementId=" + this.achievementId + ")";
   }
}
