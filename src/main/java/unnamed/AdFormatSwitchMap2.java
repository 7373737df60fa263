/*
 * Lookup table from the values of z11$d, by ordinal, to dense case numbers. Ordinals 3, 4, 2, 5
 * and 6 map to 1 through 5 in that order.
 */
package unnamed;

import dramerex.z11$d;

public abstract class AdFormatSwitchMap2 {
   /**
    * Sized by the count of z11$d values, so every slot given no case keeps 0.
    */
   public static final int[] SWITCH_MAP = new int[z11$d.values().length];

   static {
      try {
         SWITCH_MAP[3] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         SWITCH_MAP[4] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         SWITCH_MAP[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         SWITCH_MAP[5] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         SWITCH_MAP[6] = 5;
      } catch (NoSuchFieldError e) {}
   }
}
