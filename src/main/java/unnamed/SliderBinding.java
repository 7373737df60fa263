/*
 * Keeps a volume slider item, its value label and the preferences adapter in step with a SeekBar.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

public final class SliderBinding implements SeekBar.OnSeekBarChangeListener {

    public final VolumeSliderItem model;
    public final TextView valueLabel;
    public final PreferencesAdapter presenter;

    public SliderBinding(VolumeSliderItem model, TextView valueLabel, PreferencesAdapter presenter) {
        this.model = model;
        this.valueLabel = valueLabel;
        this.presenter = presenter;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress maps to hundredths, e.g. 75 becomes 0.75, and the label is refreshed on every
        // change.
        double displayValue = 0.0 + progress * 0.01;
        valueLabel.setText(PreferencesAdapter.formatValue(model, displayValue));
        // Only user drags update the model and notify listeners; progress set from code just
        // redraws the label.
        if (fromUser) {
            model.value = displayValue;
            model.onChange.invoke(displayValue);
            presenter.onValueChanged(model);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
