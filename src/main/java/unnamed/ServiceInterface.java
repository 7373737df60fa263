/*
 * Binder service interface that adds no methods to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
