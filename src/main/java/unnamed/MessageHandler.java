/*
 * Callback contract that takes an int message code and an untyped payload.
 */
package unnamed;

public interface MessageHandler {
    void handleMessage(int what, Object payload);
}
