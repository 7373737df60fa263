/*
 * Connects to every MIDI device the system reports and keeps its ports open. start gets the
 * MidiManager and registers this object for device callbacks. refreshDevices then closes
 * everything held, rebuilds the list of devices with output ports and asks the manager to open
 * each device, and onDeviceOpened, run later on the private handler thread, opens that device's
 * ports. Device added and removed events repeat the refresh, and onSystemStateChanged starts or
 * tears down the setup from two enable flags. start must set midiManager before any method lists
 * or opens devices.
 */
package unnamed;

import android.content.Context;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiDeviceStatus;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MidiConnector extends MidiManager.DeviceCallback implements MidiManager.OnDeviceOpenedListener {
    public final WeakReference contextRef;
    public final Handler handler;
    public final CallbackExecutor executor;
    /**
     * Kept free of duplicates by addListener and emptied only when the system shuts down.
     */
    public final ArrayList listeners;
    /**
     * True from the first start with at least one flag enabled until onSystemStateChanged disables
     * both.
     */
    public boolean running;
    /**
     * Named devices with at least one output port, rebuilt on each refresh.
     */
    public ArrayList outputDevices;
    public final ArrayList outputPorts;
    public final ArrayList inputPorts;
    public final ArrayList openDevices;
    public MidiManager midiManager;
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public Function0 devicesChangedCallback;

    public MidiConnector(WeakReference context) {
        contextRef = context;
        // Device callbacks before API 33, and all open-device results, are delivered on this
        // dedicated thread's looper rather than the caller's.
        HandlerThread thread = new HandlerThread("ACME_MIDI_THREAD");
        thread.start();
        handler = new Handler(thread.getLooper());
        executor = new CallbackExecutor(this, (byte) 2);
        listeners = new ArrayList();
        outputDevices = new ArrayList();
        outputPorts = new ArrayList();
        inputPorts = new ArrayList();
        openDevices = new ArrayList();
    }

    public final void addListener(MidiListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final Iterable getMidiDevices() {
        // On API 33 and later only byte-stream transport devices are listed; older versions list
        // all devices, with an empty array mapped to an empty list. Both paths throw if start has
        // not yet set midiManager.
        if (Build.VERSION.SDK_INT >= 33) {
            MidiManager manager = midiManager;
            if (manager != null) {
                Set devices = manager.getDevicesForTransport(1);
                return devices;
            }
            Intrinsics.throwUninitializedPropertyAccessException("midiManager");
            throw null;
        }
        MidiManager manager2 = midiManager;
        if (manager2 != null) {
            MidiDeviceInfo[] devices = manager2.getDevices();
            if (devices.length == 0) {
                return CollectionsKt.emptyList();
            }
            return ArraysKt.asIterable(devices);
        }
        Intrinsics.throwUninitializedPropertyAccessException("midiManager");
        throw null;
    }

    public final void closeAllPorts() {
        // Close failures are swallowed per port and per device, so one failing handle does not
        // stop the rest from closing; every list is emptied afterwards, including outputDevices.
        Iterator it = inputPorts.iterator();
        boolean more = it.hasNext();
        while (more) {
            MidiInputPort port = (MidiInputPort) it.next();
            try {
                port.close();
            } catch (Exception ignored) {
            }
            more = it.hasNext();
        }
        inputPorts.clear();
        Iterator outputIterator = outputPorts.iterator();
        while (outputIterator.hasNext()) {
            try {
                ((MidiOutputPort) outputIterator.next()).close();
            } catch (Exception ignored) {
            }
        }
        outputPorts.clear();
        outputDevices.clear();
        for (Object device : openDevices) {
            try {
                ((MidiDevice) device).close();
            } catch (Exception ignored) {
            }
        }
        openDevices.clear();
    }

    public final void start(MidiListener listener, boolean primary, boolean secondary) {
        primaryEnabled = primary;
        secondaryEnabled = secondary;
        // The flags are stored even when both are false, but nothing starts and running stays
        // false.
        if (!primary && !secondary) {
            return;
        }
        // running is set before the feature check, so on a device without MIDI support it is true
        // while midiManager stays unset.
        running = true;
        Context context = (Context) contextRef.get();
        if (context.getPackageManager().hasSystemFeature("android.software.midi")) {
            Context context2 = (Context) contextRef.get();
            Object systemService = context2.getSystemService("midi");
            MidiManager manager = (MidiManager) systemService;
            midiManager = manager;
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and later take an executor and a transport; older versions take the
                // handler, so callbacks arrive on the MIDI thread.
                manager.registerDeviceCallback(1, executor, this);
            } else {
                manager.registerDeviceCallback(this, handler);
            }
            // The listener is added only when MIDI is supported, and before the refresh, so it is
            // in place by the time devices open.
            addListener(listener);
            refreshDevices();
        }
    }

    public final void refreshDevices() {
        closeAllPorts();
        outputDevices = new ArrayList();
        Iterator it = getMidiDevices().iterator();
        while (it.hasNext()) {
            MidiDeviceInfo midiDeviceInfo = (MidiDeviceInfo) it.next();
            String string = midiDeviceInfo.getProperties().getString("name");
            if (string != null) {
                Log.d("acme_audio_lib", "MIDI device found ".concat(string));
                if (midiDeviceInfo.getOutputPortCount() > 0) {
                    outputDevices.add(midiDeviceInfo);
                }
            }
        }
        // The second pass opens every device, including unnamed ones and ones without outputs,
        // since input ports are collected too. openDevice returns at once, and the opened device
        // arrives in onDeviceOpened on the handler thread.
        Iterator it2 = getMidiDevices().iterator();
        while (it2.hasNext()) {
            MidiDeviceInfo midiDeviceInfo2 = (MidiDeviceInfo) it2.next();
            try {
                MidiManager manager = midiManager;
                if (manager != null) {
                    manager.openDevice(midiDeviceInfo2, this, handler);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("midiManager");
                    throw null;
                }
            } catch (Exception e) {
                String string2 = midiDeviceInfo2.getProperties().getString("name");
                if (string2 == null) {
                    string2 = "Unknown Device";
                }
                Log.e("acme_audio_lib", "Failed to open MIDI device: " + string2 + ". This may be a system-level issue.", e);
            }
        }
        // Runs after the open requests are issued, so ports from this refresh may not be open yet
        // when it fires.
        Function0 actionCallback = devicesChangedCallback;
        if (actionCallback != null) {
            actionCallback.invoke();
        }
    }

    public final void onSystemStateChanged(MidiListener listener, boolean primary, boolean secondary) {
        primaryEnabled = primary;
        secondaryEnabled = secondary;
        // Enabling while already running only updates the flags; start is reached only from a
        // stopped state.
        if (primary || secondary) {
            if (!running) {
                start(listener, primary, secondary);
                return;
            }
            return;
        }
        // Teardown order: unregister callbacks, close ports and devices, forget listeners, then
        // clear running so a later enable restarts. Unregister failures, including an unset
        // midiManager, are ignored.
        if (running) {
            Log.d("acme_audio_lib", "MIDI system shutting down");
            try {
                MidiManager manager = midiManager;
                if (manager != null) {
                    manager.unregisterDeviceCallback(this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("midiManager");
                    throw null;
                }
            } catch (Exception ignored) {
            }
            closeAllPorts();
            listeners.clear();
            running = false;
        }
    }

    @Override
    public final void onDeviceAdded(MidiDeviceInfo midiDeviceInfo) {
        // Failures while logging or refreshing are swallowed here, unlike onDeviceRemoved, where
        // they propagate out of the callback.
        try {
            super.onDeviceAdded(midiDeviceInfo);
            BaseBundle properties;
            String name;
            // A missing info object or properties bundle logs the name as null.
            if (midiDeviceInfo != null && (properties = midiDeviceInfo.getProperties()) != null) {
                name = properties.getString("name");
            } else {
                name = null;
            }
            Log.d("acme_audio_lib", "MIDI device added " + name);
            refreshDevices();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDeviceOpened(MidiDevice midiDevice) {
        // The manager delivers null when a device could not be opened, and that case is ignored.
        if (midiDevice != null) {
            try {
                int outputPortCount = midiDevice.getInfo().getOutputPortCount();
                for (int i = 0; i < outputPortCount; i++) {
                    // Each opened output port is recorded for closeAllPorts and connected to a new
                    // IncomingMidiReceiver built with this connector.
                    MidiOutputPort openOutputPort = midiDevice.openOutputPort(i);
                    if (openOutputPort != null) {
                        outputPorts.add(openOutputPort);
                        openOutputPort.connect(new IncomingMidiReceiver(this));
                    }
                }
                int inputPortCount = midiDevice.getInfo().getInputPortCount();
                for (int i2 = 0; i2 < inputPortCount; i2++) {
                    MidiInputPort openInputPort = midiDevice.openInputPort(i2);
                    if (openInputPort != null) {
                        inputPorts.add(openInputPort);
                    }
                }
                // The device is recorded only after all its ports open. An exception midway leaves
                // the ports opened so far in the port lists, but keeps the device itself out of
                // openDevices.
                openDevices.add(midiDevice);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDeviceRemoved(MidiDeviceInfo midiDeviceInfo) {
        super.onDeviceRemoved(midiDeviceInfo);
        BaseBundle properties;
        String name;
        if (midiDeviceInfo != null && (properties = midiDeviceInfo.getProperties()) != null) {
            name = properties.getString("name");
        } else {
            name = null;
        }
        Log.d("acme_audio_lib", "MIDI device removed " + name);
        refreshDevices();
    }

    @Override
    public final void onDeviceStatusChanged(MidiDeviceStatus midiDeviceStatus) {
        super.onDeviceStatusChanged(midiDeviceStatus);
        try {
            // Building the status string may throw, so on failure a warning with the exception
            // message is logged instead.
            Log.d("acme_audio_lib", "MIDI status changed " + midiDeviceStatus);
        } catch (Exception e) {
            Log.w("acme_audio_lib", "MIDI status changed (toString failed): " + e.getMessage());
        }
    }
}
