/*
 * Handles clicks for KitCustomizerActivity, with the action byte choosing what happens. 0 hides
 * the selected panel, 1 opens a sticker picker dialog, 2 toggles circle cropping and 3 saves. 4
 * and any other byte open the color picker with one of two target listeners. All work is done on
 * the activity's own fields and methods, and no state is kept here.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import java.util.ArrayList;

public final class KitCustomizerClickListener implements View.OnClickListener {
    public final byte action;
    public final KitCustomizerActivity activity;

    public KitCustomizerClickListener(KitCustomizerActivity kitCustomizerActivity, byte b) {
        this.action = b;
        this.activity = kitCustomizerActivity;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        KitCustomizerActivity kitCustomizerActivity = this.activity;
        switch (b) {
            case (byte) 0: {
                ArrayList list = KitCustomizerActivity.stickers;
                kitCustomizerActivity.showSelectedPanel(false);
                return;
            }
            case (byte) 1: {
                ArrayList list = KitCustomizerActivity.stickers;
                AppCompatDialog dialogHost = new AppCompatDialog(kitCustomizerActivity, 2132018181);
                int i = 2131558695;
                dialogHost.setContentView(i);
                Display defaultDisplay = kitCustomizerActivity.getWindowManager().getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                Window window = dialogHost.getWindow();
                // The size and flags are set only when the dialog has a window.
                if (window != null) {
                    window.setGravity(80);
                    // Width -1 and half the display height: on a display 2400 pixels tall the
                    // sheet is 1200 pixels high.
                    window.setLayout(-1, point.y / 2);
                    window.getDecorView().setSystemUiVisibility(3846);
                }
                i = 2131363071;
                RecyclerView recyclerView = (RecyclerView) dialogHost.findViewById(i);
                // A six-column grid filled from stickerNames; this step is skipped if the layout
                // has no such view.
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(new GridLayoutManager(kitCustomizerActivity, 6));
                    recyclerView.setAdapter(new SongAdapter(kitCustomizerActivity, kitCustomizerActivity.stickerNames, kitCustomizerActivity, dialogHost));
                }
                ViewUtils2.showDialogSafely(dialogHost, kitCustomizerActivity);
                return;
            }
            case (byte) 2: {
                // Flips the flag first, so that the button refresh and the re-crop both see the
                // new value.
                kitCustomizerActivity.circleCrop ^= true;
                kitCustomizerActivity.updateCustomButton();
                ImageView imageView = kitCustomizerActivity.previewView;
                // getClass() throws NullPointerException if previewView is still null.
                imageView.getClass();
                kitCustomizerActivity.cropToCircle(imageView);
                return;
            }
            case (byte) 3: {
                ArrayList list = KitCustomizerActivity.stickers;
                try {
                    ConstraintLayout constraintLayout = kitCustomizerActivity.rootLayout;
                    constraintLayout.getClass();
                    ImageView imageView2 = kitCustomizerActivity.previewView;
                    imageView2.getClass();
                    kitCustomizerActivity.saveCustomizer(constraintLayout, imageView2);
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            case (byte) 4: {
                ArrayList list = KitCustomizerActivity.stickers;
                // Differs from the default branch only in the listener variant (0 against 1) and
                // in the boolean passed (true against false).
                kitCustomizerActivity.setupColorPicker(new KitCustomizerTargetListener(kitCustomizerActivity, (byte) 0), true);
                return;
            }
            default: {
                ArrayList list = KitCustomizerActivity.stickers;
                kitCustomizerActivity.setupColorPicker(new KitCustomizerTargetListener(kitCustomizerActivity, (byte) 1), false);
                return;
            }
        }
    }
}
