/*
 * Declares one callback that receives a bundle together with a property name.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsSink {
    void setUserProperty(Bundle bundle, String name);
}
