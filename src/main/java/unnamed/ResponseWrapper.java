/*
 * InsetsSetter subclass adding only constructors, with or without a window-insets holder.
 */
package unnamed;

public class ResponseWrapper extends InsetsSetter {
    public ResponseWrapper() {
    }

    public ResponseWrapper(WindowInsetsHolder windowInsets) {
        super(windowInsets);
    }
}
