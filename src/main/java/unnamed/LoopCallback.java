/*
 * Zero-argument callback bound to an activity and a loop item, with a kind byte that picks the
 * action. Kind 0 returns the loop to the calling screen as an activity result and closes the
 * activity. Every other kind asks the global LoopsManager to open the loop. Each branch returns
 * Unit when it succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ralvaria.kolb_general.AbstractOpenResourcesActivity;
import com.ralvaria.kolb_general.records.LoopsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoopCallback implements Function0<Object> {
    public final byte kind;
    public final AbstractOpenResourcesActivity activity;
    public final LoopItem loop;

    public LoopCallback(AbstractOpenResourcesActivity abstractOpenResourcesActivity, LoopItem loopItem, byte b) {
        this.kind = b;
        this.activity = abstractOpenResourcesActivity;
        this.loop = loopItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Activity activity = this.activity;
                LoopItem loopItem = this.loop;
                int i = AbstractOpenResourcesActivity.DEFAULT_TYPE;
                int id = loopItem.getId();
                String name = loopItem.getName();
                String path = loopItem.getPath();
                int type = loopItem.getType();
                int tempo = loopItem.getTempo();
                int length = loopItem.getLength();
                // The loop's id, name, path, type, tempo and length are copied into one
                // NotificationData, so the result intent carries all of them under the
                // "RESULT_PLAY_LOOP_EXTRA" key.
                NotificationData result = new NotificationData(name, path, id, type, tempo, length);
                Intent intent = new Intent().putExtra("RESULT_PLAY_LOOP_EXTRA", result);
                // The caller receives result code 1009 together with this intent in its
                // activity-result callback.
                activity.setResult(1009, intent);
                activity.finish();
                activity.finish();
                return Unit.INSTANCE;
            }
            default: {
                AbstractOpenResourcesActivity abstractOpenResourcesActivity = this.activity;
                LoopItem loopItem = this.loop;
                int i = AbstractOpenResourcesActivity.DEFAULT_TYPE;
                LoopsManager manager = LoopsManager.instance;
                Unit result;
                // When LoopsManager.instance is null, the state failure message tells the caller
                // to run LoopsManager.init first, and this branch returns null instead of Unit.
                if (manager != null) {
                    manager.openLoop(abstractOpenResourcesActivity, loopItem);
                    result = Unit.INSTANCE;
                } else {
                    Checks2.failState("LoopsManager not initialized. Call LoopsManager.init(appContext) first.");
                    result = null;
                }
                return result;
            }
        }
    }
}
