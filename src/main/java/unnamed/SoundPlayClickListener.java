package unnamed;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.view.View;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;
import com.ralvaria.kolb_general.pedals.PedalEditorActivity;

/**
 * Plays a sound on a click. Kind 0: the pedal editor's preview button plays its loaded sample once
 * (full volume, no loop).
 */
public final class SoundPlayClickListener implements View.OnClickListener {
    public final Object target;
    public final Object source;
    public final int soundId;
    public final byte kind;

    public SoundPlayClickListener(SoundPool soundPool, int soundId, PedalEditorActivity activity) {
        this.target = activity;
        this.source = soundPool;
        this.soundId = soundId;
        this.kind = 0;
    }

    /**
     * Kind 1: a cell of the kit customizer's sticker grid (SongAdapter mode 1) adds its sticker,
     * centred, and closes the grid (as the older StickerAdapter does).
     */
    public SoundPlayClickListener(SongAdapter adapter, Drawable drawable, int position, byte kind) {
        this.target = adapter;
        this.source = drawable;
        this.soundId = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SoundPool) this.source).play(this.soundId, 1.0f, 1.0f, 1, 0, 1.0f);
                return;
            case 1: {
                SongAdapter adapter = (SongAdapter) this.target;
                KitCustomizerActivity activity = (KitCustomizerActivity) adapter.owner;
                activity.addStickerView((Drawable) this.source, (String) adapter.items.get(this.soundId), 0, 0.5f, 0.5f);
                ((Dialog) adapter.extra).dismiss();
                return;
            }
            default:
                throw new IllegalStateException("SoundPlayClickListener kind " + this.kind);
        }
    }
}
