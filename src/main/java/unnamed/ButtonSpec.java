/*
 * Immutable pair of a button label and click listener, with equality on both fields and a toString
 * that always reports which=-2.
 */
package unnamed;

import android.content.DialogInterface;

public final class ButtonSpec {
    public final String text;

    public final DialogInterface.OnClickListener listener;


    public ButtonSpec(String str, DialogInterface.OnClickListener onClickListener) {
        this.text = str;
        this.listener = onClickListener;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this != obj) {
            if (obj instanceof ButtonSpec) {
                ButtonSpec buttonSpecEntry = (ButtonSpec) obj;
                // Both fields are dereferenced here and in hashCode, so text and listener are
                // expected to be non-null.
                if (this.text.equals(buttonSpecEntry.text) && this.listener.equals(buttonSpecEntry.listener)) {

                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For text "A" (hash 65) this gives (65 - 62) * 31 = 93, and the listener's hash is added
        // to that.
        int intValue = (this.text.hashCode() - 62) * 31;
        return this.listener.hashCode() + intValue;
    }

    @Override
    public final String toString() {

        return "ButtonSpec(which=-2, text=" + this.text + ", listener=" + this.listener + ")";
    }
}
