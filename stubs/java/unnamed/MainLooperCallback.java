// Stand-in for Glide's resource recycler callback (package-private in the served Glide 4.16.0),
// under the name the tree uses: on the main looper, a message with what == 1 recycles the Glide
// resource it carries.
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

public final class MainLooperCallback implements Handler.Callback {
    public final Object owner;
    public final byte kind;

    public MainLooperCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
