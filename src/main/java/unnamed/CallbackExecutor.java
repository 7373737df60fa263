package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that runs each task on its owner's thread, picked by kind. Kind 2: the owner is a
 * MidiConnector, and tasks (the MIDI device callbacks from API 33 on) are posted to its MIDI
 * thread's handler, the same thread that gets the callbacks before API 33.
 */
public final class CallbackExecutor implements Executor {
    public final Object owner;
    public final byte kind;

    public CallbackExecutor(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        // Kind 2 is the only one built (MidiConnector's).
        ((MidiConnector) this.owner).handler.post(command);
    }
}
