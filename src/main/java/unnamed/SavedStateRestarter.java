/*
 * Sets up saved-state restoration for an owner. attachToLifecycle must run while the owner's
 * lifecycle is still INITIALIZED and only once. It invokes the restart callback, then registers a
 * StateObserver and marks the instance attached; breaking either rule is reported through
 * Checks2.illegalState.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {

    public final SavedStateOwner owner;
    public final ActionCallback restartCallback;
    public final ProviderStore providers;
    public final LinkedHashMap components;
    public boolean allowRestore;
    public boolean restored;
    public Bundle savedState;
    public boolean attached;

    public SavedStateRestarter(SavedStateOwner owner, ActionCallback restartCallback) {
        this.owner = owner;
        this.restartCallback = restartCallback;
        this.providers = new ProviderStore((byte)19);
        this.components = new LinkedHashMap<>();
        // Restoring is allowed from the start; restored and attached begin false.
        this.allowRestore = true;
    }

    public final void attachToLifecycle() {
        LifecycleSource lifecycleOwner = this.owner;
        // getLifecycle must return a LifecycleTracker, or the cast throws.
        if (((LifecycleTracker) lifecycleOwner.getLifecycle()).state == LifecycleStage.INITIALIZED) {
            if (!this.attached) {
                // The callback runs before the observer is registered, so it sees no lifecycle
                // events from this restarter.
                this.restartCallback.invoke();
                lifecycleOwner.getLifecycle().addObserver(new StateObserver(this, (byte) 1));
                this.attached = true;
            } else {
                Checks2.illegalState("SavedStateRegistry was already attached.");
            }
        } else {
            Checks2.illegalState("Restarter must be created only during owner's initialization stage");
        }
    }
}
