package unnamed;

import android.widget.SeekBar;

import com.ralvaria.kolb_general.custom.KitCustomizerActivity;

/**
 * The kit customizer's transparency bar (0 to 100): moving it sets the selected sticker's alpha
 * (progress / 100). AdKitHelper.setSelectedKit moves the bar to a newly selected sticker's alpha;
 * that move is not the user's and changes nothing.
 */
public final class TransparencySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        KitOverlayItem sticker = AdKitHelper.findSelectedItem();
        if (sticker == null) {
            return;
        }
        KitCustomizerActivity.defaultAlpha = progress;
        sticker.alpha = progress / 100f;
        if (sticker.view != null) {
            sticker.view.setAlpha(sticker.alpha);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
