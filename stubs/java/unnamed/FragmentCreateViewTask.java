// Stand-in for AndroidX fragment library code: the body of a newer fragment build's create-view
// lambda (Fragment.x(fragment, inflater, container, savedInstanceState), a runnable capturing a
// fragment's view-creation arguments), which DispatchRunnable case 1 copies. The served fragment
// 1.6.2 has no such step and keeps view creation package-private; nothing in the app builds that
// kind, so it does nothing.
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentCreateViewTask {
    private FragmentCreateViewTask() {
    }

    public static void run(Fragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }
}
