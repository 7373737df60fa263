/*
 * Final subclass handing an OnBackInvokedDispatcher and an int selector straight to
 * BackDispatcherBase.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackInvokedDispatcherWrapper extends BackDispatcherBase{
    public BackInvokedDispatcherWrapper(OnBackInvokedDispatcher dispatcher, int selectorValue) {
        super(dispatcher, selectorValue);
    }
}
