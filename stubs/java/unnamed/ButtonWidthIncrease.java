// Stand-in for Material 1.13's MaterialButton width-increase property (the displayed width increase
// a pressed button takes in a button group), which AppUtils' animated-property role reads and
// writes through MaterialButton's accessors. The served Material 1.11 has no such property, and
// nothing in the app builds that role: each button's value is only kept here.
package unnamed;

import com.google.android.material.button.MaterialButton;

import java.util.Map;
import java.util.WeakHashMap;

public final class ButtonWidthIncrease {
    private static final Map<MaterialButton, Float> VALUES = new WeakHashMap<>();

    private ButtonWidthIncrease() {
    }

    public static synchronized float get(MaterialButton button) {
        Float value = VALUES.get(button);
        return value != null ? value : 0.0f;
    }

    public static synchronized void set(MaterialButton button, float value) {
        VALUES.put(button, value);
    }
}
