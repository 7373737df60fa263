/*
 * Binder interface type whose descriptor names Room's multi-instance invalidation service.
 */
package unnamed;

import android.os.IInterface;

public interface InvalidationServiceInterface extends IInterface {

    String INTERFACE_DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
