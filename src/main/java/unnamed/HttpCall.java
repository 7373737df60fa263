package unnamed;

/**
 * Cloneable call with request, cancellation and asynchronous enqueue operations.
 */
public interface HttpCall extends Cloneable {
    void cancel();

    HttpCall clone();

    void enqueue(Callback callback);

    boolean isCanceled();

    HttpRequest request();
}
