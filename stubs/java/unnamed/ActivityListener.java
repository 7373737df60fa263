// Stand-in for a callback interface of renamed, unidentified outside library code that
// unnamed.MultiTypeProvider implements: told of an activity. Only the member implemented.
package unnamed;

import android.app.Activity;

public interface ActivityListener {
    void onActivity(Activity activity);
}
