/*
 * Declares one operation that takes an Android Bundle and a Continuation3 and returns an Object.
 */
package unnamed;

import android.os.Bundle;

public interface BundleHandler extends AdParser {

    Object handle(Bundle bundle, Continuation3 cont);
}
