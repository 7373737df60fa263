package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;

/**
 * Click listeners by kind. Kind 2: a screen's toolbar back arrow closes the screen (the play menu).
 * Other kinds (a pedal's check box, the YouTube screen's arrow, a song row's button) belong to
 * their owners' files: add each case here.
 */
public final class CheckBoxToggleListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public CheckBoxToggleListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // The pedal editor's note-division spinner: using it turns BPM sync on (through
                // the check box's own listener).
                CheckBox checkBox = (CheckBox) target;
                if (!checkBox.isChecked()) checkBox.performClick();
                return;
            }
            case 2:
                ((Activity) target).finish();
                return;
            case 5: {
                // The kit customizer's sticker grid (SongAdapter mode 1), "add_element" cell: pick an
                // image for a sticker (request 1338, as the older StickerAdapter) and close the grid.
                SongAdapter adapter = (SongAdapter) target;
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((Activity) adapter.owner).startActivityForResult(pickIntent, 1338);
                ((Dialog) adapter.extra).dismiss();
                return;
            }
            default:
                throw new IllegalStateException("CheckBoxToggleListener kind " + kind);
        }
    }
}
