/*
 * Handler callback with two behaviours picked by mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallbackHandler implements Handler.Callback {
    public final byte mode;

    public MessageCallbackHandler(byte b) {
        this.mode = b;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.mode) {
            // Mode 0 reacts to what 0 and 1 by touching message.obj, which throws on null, and
            // then calling AppRuntime. It returns false, so the Handler's own handleMessage still
            // runs.
            case 0:
                int i = message.what;
                if (i == 0) {
                    message.obj.getClass();
                    AppRuntime.onHandlerMessage();
                    return false;
                } else if (i != 1) {
                    return false;
                } else {
                    message.obj.getClass();
                    AppRuntime.onHandlerMessage();
                    return false;
                }
            default:
                // Other modes run the DeferredAction for what 1 and consume the message;
                // everything else is left to the Handler.
                if (message.what != 1) {
                    return false;
                }
                ((DeferredAction) message.obj).execute();
                return true;
        }
    }
}
