/*
 * Abstract contract for a contextual action mode: subclasses supply its menu and inflater, title,
 * subtitle, custom view, and finish and invalidate behaviour.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeBase {
   /**
    * Free slot for caller data; nothing in this class reads it.
    */
   public Object tag;
   /**
    * Left to subclasses; the abstract isTitleOptional and setTitleOptional here neither read nor
    * write it.
    */
   public boolean titleOptional;

   public abstract MenuInflater getMenuInflater();

   public abstract void setTitle(CharSequence title);

   public abstract void setTitle(int resId);

   public abstract CharSequence getTitle();

   public abstract void setSubtitle(CharSequence subtitle);

   public abstract void setCustomView(View view);

   public abstract void setSubtitle(int resId);

   public abstract View getCustomView();

   public abstract Menu getMenu();

   public abstract CharSequence getSubtitle();

   public abstract void finish();

   public abstract void invalidate();

   public abstract boolean isTitleOptional();

   public abstract void setTitleOptional(boolean titleOptional);
}
