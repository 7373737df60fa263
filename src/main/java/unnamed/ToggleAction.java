package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores a change made on the settings screen: kind 0 the screen rotation, 1 lowering other apps'
 * volume, 2 recording the background music (each a Boolean), 3 the songs' volume (the slider's
 * Double, 0 to 90).
 */
public final class ToggleAction implements Function1 {
    public final Context context;
    public final byte kind;

    public ToggleAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        SettingsStore settings = SettingsStore.getInstance(this.context);
        switch (this.kind) {
            case 0:
                settings.putValue(".devicerotate", (Boolean) value);
                break;
            case 1:
                settings.putValue(".decreasevolumeotherapps", (Boolean) value);
                break;
            case 2:
                settings.putValue(".recordingbackgroundmusic", (Boolean) value);
                break;
            case 3:
                settings.putValue(".songsvolume", (int) Math.round((Double) value));
                break;
            default:
                throw new IllegalStateException("ToggleAction: no setting of kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
