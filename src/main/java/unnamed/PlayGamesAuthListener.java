/*
 * Receives the result of a Play Games authentication task and updates a MenuActivity's status
 * view, text and icon to match. Every callback first asks the activity whether its requestId is
 * still current and returns quietly if not, so results of superseded requests leave the UI alone.
 * A positive result starts GameProgressKeys.checkAuthentication with two LoadCallback variants on
 * the main executor and applies state 3. A negative or failed result applies state 1 or disables
 * the view. onFailure handles a failed achievements request separately.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.games.AuthenticationResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.ralvaria.kolb_general.menu.MenuActivity;

public final class PlayGamesAuthListener implements OnCompleteListener<AuthenticationResult>, OnFailureListener {
   public final MenuActivity activity;
   public final View view;
   public final TextView textView;
   public final ImageView imageView;
   /**
    * The token passed to MenuActivity.isCurrentRequest; once the activity no longer accepts it,
    * every callback here does nothing.
    */
   public final int requestId;
   // 0 refreshes the existing authentication, any other value handles an explicit sign-in
   public final byte mode;

   public PlayGamesAuthListener(MenuActivity activity, View view, TextView textView, ImageView imageView, int requestId, byte mode) {
      this.mode = mode;
      this.activity = activity;
      this.view = view;
      this.textView = textView;
      this.imageView = imageView;
      this.requestId = requestId;
   }

   @Override
   public final void onComplete(Task<AuthenticationResult> task) {
      switch (this.mode) {
         case 0:
            MenuActivity menuActivity = this.activity;
            View statusView = this.view;
            TextView statusText = this.textView;
            ImageView statusIcon = this.imageView;
            int request = this.requestId;
            // Calling getClass() on a null task throws NullPointerException before any UI is
            // changed.
            task.getClass();
            if (!MenuActivity.isCurrentRequest(request, menuActivity)) {
               return;
            }
            if (task.isSuccessful()) {
               if (((AuthenticationResult)task.getResult()).a) {
                  Log.d("GooglePlayGames", "Play Games authenticated");
                  LoadCallback firstCallback = new LoadCallback(menuActivity, (byte)0);
                  LoadCallback secondCallback = new LoadCallback(menuActivity, (byte)1);
                  // Both LoadCallback variants wrap the same activity, and the main-thread
                  // executor from ContextCompat.getMainExecutor is handed to the check along with
                  // them.
                  GameProgressKeys.checkAuthentication(menuActivity, ContextCompat.getMainExecutor(menuActivity), firstCallback, secondCallback);
                  // State 3 is applied straight after the check is started, without waiting for
                  // either callback.
                  menuActivity.applyState(statusView, statusText, statusIcon, 3);
               } else {
                  Log.d("GooglePlayGames", "Play Games signed out");
                  // A signed-out result clears the label and the achievement summary before
                  // switching to state 1, so no earlier player data stays on screen.
                  menuActivity.setLabel(null);
                  menuActivity.setSummary((AchievementSummary)null);
                  menuActivity.applyState(statusView, statusText, statusIcon, 1);
               }

            } else {
               Log.w("GooglePlayGames", "Could not refresh Play Games authentication", task.getException());
               // A failed refresh only disables the view and keeps the current state; if that
               // state is 1, the view is also made visible, because 0 is View.VISIBLE.
               menuActivity.updateEnabledState(statusView, false);
               if (menuActivity.getState() == 1) {
                  statusView.setVisibility(0);
               }

            }
            break;
         default:
            MenuActivity signInActivity = this.activity;
            View signInView = this.view;
            TextView signInText = this.textView;
            ImageView signInIcon = this.imageView;
            int signInRequest = this.requestId;
            task.getClass();
            if (!MenuActivity.isCurrentRequest(signInRequest, signInActivity)) {
               return;
            }
            // Unlike mode 0, an unsuccessful task and a successful one whose flag is false take
            // the same path here.
            if (task.isSuccessful() && ((AuthenticationResult)task.getResult()).a) {
               Log.d("GooglePlayGames", "Play Games sign-in completed");
               // The sign-in is recorded through AppSettings.typeThree before progress loading
               // starts.
               AppSettings.typeThree.markLoggedIn(signInActivity);
               LoadCallback firstCallback = new LoadCallback(signInActivity, (byte)0);
               LoadCallback secondCallback = new LoadCallback(signInActivity, (byte)1);
               GameProgressKeys.checkAuthentication(signInActivity, ContextCompat.getMainExecutor(signInActivity), firstCallback, secondCallback);
               signInActivity.applyState(signInView, signInText, signInIcon, 3);
               // Success and failure each show their own string resource as a short toast.
               Toast.makeText(signInActivity, 2131952243, Toast.LENGTH_SHORT).show();
            } else {
               Log.w("GooglePlayGames", "Play Games sign-in failed", task.getException());
               signInActivity.applyState(signInView, signInText, signInIcon, 1);
               Toast.makeText(signInActivity, 2131952248, Toast.LENGTH_SHORT).show();
            }

            return;
      }
   }

   @Override
   public final void onFailure(Exception exception) {
      int defaultState = MenuActivity.DEFAULT_STATE;
      // Throws NullPointerException on a null exception, as onComplete does for a null task.
      exception.getClass();
      MenuActivity menuActivity = this.activity;
      if (MenuActivity.isCurrentRequest(this.requestId, menuActivity)) {
         Log.w("GooglePlayGames", "Play Games achievements failed", exception);
         // A failed achievements request still leaves the status at state 3; only the toast tells
         // the user.
         menuActivity.applyState(this.view, this.textView, this.imageView, 3);
         Toast.makeText(menuActivity, 2131952242, Toast.LENGTH_SHORT).show();
      }
   }
}
