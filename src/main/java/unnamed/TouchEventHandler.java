package unnamed;

/**
 * Receives the touches a TouchDispatcher reads; returns whether one was handled.
 */
public interface TouchEventHandler {
    boolean handleTouch(TouchEvent event);
}
