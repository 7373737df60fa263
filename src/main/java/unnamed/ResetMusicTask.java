/*
 * Background task that sets a shared static field to null and returns no result.
 */
package unnamed;

public final class ResetMusicTask extends dramerex.wg2 {
   public ResetMusicTask(com.facebook.internal.y context) {
      super(context);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      b.b = null;
      return null;
   }
}
