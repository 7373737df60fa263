package unnamed;

import android.hardware.input.InputManager;

import br.com.dalvelio.congasandbongosfree.MainActivity;

import com.google.android.libraries.play.games.inputmapping.Input;

/**
 * Hears keyboards and controllers come and go (InputDeviceRegistry), by kind; kind 0 is the main
 * screen's: on Google Play Games for PC (HPE) the key map provider is handed to the Input SDK
 * again, so its key-map overlay follows the devices now attached.
 */
public final class InputDeviceCallback implements InputManager.InputDeviceListener {
    public final MainActivity activity;
    public final byte kind;

    public InputDeviceCallback(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onInputDeviceAdded(int deviceId) {
        onDevicesChanged();
    }

    @Override
    public void onInputDeviceRemoved(int deviceId) {
        onDevicesChanged();
    }

    @Override
    public void onInputDeviceChanged(int deviceId) {
        onDevicesChanged();
    }

    private void onDevicesChanged() {
        switch (kind) {
            case 0:
                if (activity.hpeEnabled && !activity.isFinishing() && !activity.isDestroyed()) {
                    Input.getInputMappingClient(activity).setInputMappingProvider(GameInputMappingProvider.INSTANCE);
                }
                return;
            default:
                throw new IllegalStateException("InputDeviceCallback kind " + kind);
        }
    }
}
