/*
 * Exception holding only a message, passed straight to BaseException's constructor.
 */
package unnamed;

public final class MessageException extends BaseException {

    public MessageException(String message) {
        super(message);
    }
}
