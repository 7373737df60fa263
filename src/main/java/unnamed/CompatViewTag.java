/*
 * Applies one accessibility property to a View, chosen by mode: screen-reader focusability, pane
 * title, state description or heading. On API levels at or above minApi it calls the platform
 * setter directly. Below that level it keeps the value as a view tag under viewKey. Only when the
 * stored value differs does it install an accessibility delegate wrapper, store the tag and send
 * an accessibility change notification of changeType.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class CompatViewTag {
    public final byte mode;
    public final Class<?> valueClass;
    public final int viewKey;
    public final byte changeType;
    public final byte minApi;

    /**
     * Argument order differs from field order: i is the tag key, cls the expected value type, i2
     * the change type, i3 the minimum API and b the mode; the two ints are narrowed to bytes.
     */
    public CompatViewTag(int i, Class cls, int i2, int i3, byte b) {
        this.mode = b;
        this.viewKey = i;
        this.valueClass = cls;
        this.changeType = (byte) i2;
        this.minApi = (byte) i3;
    }

    public final void applyValue(View view, Object obj) {
        boolean equals;
        // Any mode other than 0, 1 or 2 falls to the heading setter, so mode 3 and any unknown
        // mode behave alike.
        if (Build.VERSION.SDK_INT >= this.minApi) {
            switch (this.mode) {
                case 0:
                    ViewApi28Accessors.setScreenReaderFocusable(view, (Boolean) obj);
                    return;
                case 1:
                    ViewApi28Accessors.setPaneTitle(view, (CharSequence) obj);
                    return;
                case 2:
                    ViewApi30Accessors.setStateDescription(view, (CharSequence) obj);
                    return;
                default:
                    ViewApi28Accessors.setAccessibilityHeading(view, (Boolean) obj);
                    return;
            }
        }
        Object current;
        if (Build.VERSION.SDK_INT >= this.minApi) {
            switch (this.mode) {
                case 0:
                    current = ViewApi28Accessors.isScreenReaderFocusable(view);
                    break;
                case 1:
                    current = ViewApi28Accessors.getPaneTitle(view);
                    break;
                case 2:
                    current = ViewApi30Accessors.getStateDescription(view);
                    break;
                default:
                    current = ViewApi28Accessors.isAccessibilityHeading(view);
                    break;
            }
        } else {
            current = view.getTag(this.viewKey);
            // A tag of the wrong type counts as unset, so the comparison below treats it as null.
            if (!this.valueClass.isInstance(current)) {
                current = null;
            }
        }
        switch (this.mode) {
            case 1:
            case 2:
                equals = TextUtils.equals((CharSequence) current, (CharSequence) obj);
                break;
            case 0:
                Boolean bool = (Boolean) current;
                Boolean bool2 = (Boolean) obj;
                // Null and false compare equal here: a stored null against a new FALSE gives false
                // == false, so nothing is written or announced.
                equals = (bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue());
                break;
            default:
                Boolean bool3 = (Boolean) current;
                Boolean bool4 = (Boolean) obj;
                equals = (bool3 != null && bool3.booleanValue()) == (bool4 != null && bool4.booleanValue());
                break;
        }
        if (!equals) {
            View.AccessibilityDelegate delegate = ViewAccessibilityHelper.getAccessibilityDelegate(view);
            AccessibilityDelegateWrapper wrapper = null;
            if (delegate != null) {
                // An existing wrapped delegate is reused through its wrapper, a plain platform
                // delegate is wrapped so its behaviour is kept, and with no delegate a fresh
                // default wrapper is installed.
                wrapper = delegate instanceof WrappedAccessibilityDelegate ? ((WrappedAccessibilityDelegate) delegate).wrapper : new AccessibilityDelegateWrapper(delegate);
            }
            ViewAccessibilityHelper.setAccessibilityDelegate(view, wrapper == null ? new AccessibilityDelegateWrapper() : wrapper);
            view.setTag(this.viewKey, obj);
            // The notification is sent only after the new value is stored in the tag.
            ViewAccessibilityHelper.notifyAccessibilityChange(this.changeType, view);
        }
    }
}
