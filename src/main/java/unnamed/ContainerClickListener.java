package unnamed;

import android.view.View;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

import java.util.ArrayList;

/**
 * Click listeners by kind. Kind 1: a tap on the kit customizer's preview outside the stickers
 * clears the selection: every sticker gets its plain drawable back and the sticker controls hide.
 */
public final class ContainerClickListener implements View.OnClickListener {
    public final int kind;

    public ContainerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                KitSelection.selectedTag = 0;
                AdKitHelper.setViewsVisible(false);
                // A copy, so the list may change while the views are reset.
                for (KitOverlayItem sticker : new ArrayList<>(KitCustomizerActivity.stickers)) {
                    if (sticker.view != null && sticker.view.getParent() != null) {
                        AdKitHelper.resetCustomView(sticker);
                    }
                }
                return;
            default:
                throw new IllegalStateException("ContainerClickListener kind " + kind);
        }
    }
}
