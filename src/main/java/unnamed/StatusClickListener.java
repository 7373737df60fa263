package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.internal.games_v2.zzdg;
import com.ralvaria.kolb_general.menu.MenuActivity;

/**
 * The menu's Play Games button, bound to one refresh of the menu (its token). Signed out (state 1)
 * it signs the player in; signed in (state 3) it opens the Play Games achievements screen. A tap
 * on a button of an older refresh, or while signing in (state 2), does nothing.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final int token;
    public final View container;
    public final ImageView clear;
    public final TextView status;
    public final zzdg gamesClient;
    public final MenuActivity activity;

    public StatusClickListener(int token, View container, ImageView clear, TextView status, zzdg gamesClient, MenuActivity activity) {
        this.token = token;
        this.container = container;
        this.clear = clear;
        this.status = status;
        this.gamesClient = gamesClient;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity activity = this.activity;
        if (!MenuActivity.isCurrentRequest(this.token, activity)) {
            return;
        }
        switch (activity.getState()) {
            case 1:
                // Disabled while the sign-in runs; the listener picks the state from its result.
                activity.applyState(this.container, this.status, this.clear, 2);
                this.gamesClient.a.signIn().addOnCompleteListener(
                        new PlayGamesAuthListener(activity, this.container, this.status, this.clear, this.token, (byte) 1));
                return;
            case 3:
                PlayGames.getAchievementsClient(activity).getAchievementsIntent()
                        .addOnSuccessListener(activity, intent -> activity.getResultLauncher().launch(intent))
                        .addOnFailureListener(activity, new PlayGamesAuthListener(activity, this.container, this.status, this.clear, this.token, (byte) 0));
                return;
            default:
                return;
        }
    }
}
