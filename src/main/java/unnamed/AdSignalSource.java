/*
 * Interface for a source of ad signals that are fetched through a coroutine Continuation; the
 * defaults make a source mandatory, unnamed and its own unwrapped form.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface AdSignalSource {
    default void checkNotNull(String str) {
        str.getClass();
    }

    default AdSignalSource unwrap() {
        return this;
    }

    default boolean isOptional() {
        return false;
    }

    default String getName() {
        return null;
    }

    Object getSignals(dramerex.d61 request, Map map, Continuation continuation);

    int getVersion();
}
