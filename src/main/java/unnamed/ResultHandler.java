package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralvaria.kolb_general.menu.MenuActivity;

/**
 * The menu's answer to a screen it opened coming back: the Play Games button is refreshed,
 * whatever the result, since the player may have signed in or out there.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final MenuActivity activity;

    public ResultHandler(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        this.activity.refreshView();
    }
}
