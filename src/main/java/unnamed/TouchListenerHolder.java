package unnamed;

/**
 * Links a TouchDispatcher to the handler its touches go to.
 */
public final class TouchListenerHolder {
    public final TouchEventHandler handler;

    public TouchListenerHolder(TouchEventHandler handler) {
        this.handler = handler;
    }
}
