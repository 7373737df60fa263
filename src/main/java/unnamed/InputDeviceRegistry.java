package unnamed;

import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * The input-device listeners of the app's screens (MainActivity registers its InputDeviceCallback
 * in onCreate and unregisters it in onDestroy); each is registered with the system InputManager
 * of its screen and called on the main thread.
 */
public final class InputDeviceRegistry {
    public static final InputDeviceRegistry INSTANCE = new InputDeviceRegistry();

    public final Callbacks callbacks = new Callbacks();

    private InputDeviceRegistry() {
    }

    public static final class Callbacks {
        private final ArrayList<InputDeviceCallback> registered = new ArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());

        /** A callback registered twice is kept once. */
        public synchronized void register(InputDeviceCallback callback) {
            if (registered.contains(callback)) {
                return;
            }
            InputManager inputManager = callback.activity.getSystemService(InputManager.class);
            if (inputManager != null) {
                inputManager.registerInputDeviceListener(callback, handler);
            }
            registered.add(callback);
        }

        public synchronized void unregister(InputDeviceCallback callback) {
            if (!registered.remove(callback)) {
                return;
            }
            InputManager inputManager = callback.activity.getSystemService(InputManager.class);
            if (inputManager != null) {
                inputManager.unregisterInputDeviceListener(callback);
            }
        }
    }
}
