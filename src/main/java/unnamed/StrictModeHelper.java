/*
 * Reports attempts to reuse a fragment with a previous ID. It builds a FragmentReuseViolation,
 * logs it at debug level under the "FragmentManager" tag when androidx.fragment.app.t.L(3) is
 * true, and then resolves a strict-mode policy for the fragment. Policy lookup walks the parent
 * chain and returns defaultPolicy in every case.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

public abstract class StrictModeHelper {

    public static final StrictModePolicy defaultPolicy = StrictModePolicy.DEFAULT;

    public static StrictModePolicy getStrictModePolicy(Fragment fragment) {
        // Each added fragment's parent manager is fetched, so a null manager throws
        // NullPointerException during the walk.
        for (; fragment != null; fragment = fragment.getParentFragment()) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().getClass();
            }
        }
        return defaultPolicy;
    }

    public static void logViolation(Violation violation) {
        if (androidx.fragment.app.t.L(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.a.getClass().getName()), violation);
        }
    }

    public static final void reportReuse(Fragment fragment, String previousFragmentId) {
        // The message embeds the fragment's toString and the earlier ID.
        logViolation(new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId));
        getStrictModePolicy(fragment).getClass();
    }
}
