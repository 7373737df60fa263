/*
 * Function applied to an AudioPlayer that loads one sound into it as an OboePlayer. The sound
 * comes from a resource when the play flag is set and from a file otherwise, with repeat and
 * preload passed through. Afterwards it sets the sfx mute state only when a mute value was
 * supplied.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ralvaria.com.kolbaudiolib.player.OboePlayer;

public final class OboePlaybackAction implements Function1 {
   public final Boolean $mute;

   public final String $path;

   public final boolean $play;

   public final boolean $preload;

   public final boolean $repeat;

   public OboePlaybackAction(boolean play, String path, boolean repeat, boolean preload, Boolean mute) {
      this.$play = play;
      this.$path = path;
      this.$repeat = repeat;
      this.$preload = preload;
      this.$mute = mute;
   }

   @Override
   public final Object invoke(Object value) {
      AudioPlayer player = (AudioPlayer)value;
      boolean play = this.$play;
      String path = this.$path;
      boolean repeat = this.$repeat;
      boolean preload = this.$preload;
      // The player must be an OboePlayer, otherwise either cast throws ClassCastException.
      if (play) {
         ((OboePlayer) player).loadSoundFromResource(path, repeat, preload);
      } else {
         ((OboePlayer) player).loadSoundFromFile(path, repeat, preload);
      }

      Boolean mute = this.$mute;
      // A null mute leaves the player's current sfx setting untouched.
      if (mute != null) {
         boolean muted = mute;
         ((OboePlayer) player).setSfx(muted);
      }

      return Unit.INSTANCE;
   }
}
