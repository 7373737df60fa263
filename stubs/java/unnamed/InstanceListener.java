// Stand-in for renamed outside library code (unknown library) that TaskRunnable2 kinds 27-29 name.
package unnamed;

public interface InstanceListener {
    void onMessage(Object instance, String message);

    void onPayload(Object instance, EventPayload payload);

    void onError(Object instance, ErrorPayload error);
}
