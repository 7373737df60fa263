package unnamed;

import com.google.firebase.events.Event;

/** A Firebase components event handler (the tree's copy of firebase's EventHandler). */
public interface ResultListener {

    void onResult(Event result);
}
