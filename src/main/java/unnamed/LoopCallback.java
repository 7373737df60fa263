package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.ralvaria.kolb_general.AbstractOpenResourcesActivity;

public final class LoopCallback implements Invokable {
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
                LoopResult result = new LoopResult(name, path, id, type, tempo, length);
                Intent intent = new Intent().putExtra("RESULT_PLAY_LOOP_EXTRA", result);
                activity.setResult(1009, intent);
                activity.finish();
                activity.finish();
                return UnitResult.INSTANCE;
            }
            default: {
                AbstractOpenResourcesActivity abstractOpenResourcesActivity = this.activity;
                LoopItem loopItem = this.loop;
                int i = AbstractOpenResourcesActivity.DEFAULT_TYPE;
                LoopsManager manager = LoopsManager.instance;
                UnitResult result;
                if (manager != null) {
                    manager.openLoop(abstractOpenResourcesActivity, loopItem);
                    result = UnitResult.INSTANCE;
                } else {
                    ErrorUtils.fail("LoopsManager not initialized. Call LoopsManager.init(appContext) first.");
                    result = null;
                }
                return result;
            }
        }
    }
}
