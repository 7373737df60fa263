/*
 * Single-method callback that accepts one string message.
 */
package unnamed;

public interface MessageReceiver {
    void accept(String str);
}
