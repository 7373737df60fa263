/*
 * Requests runtime permissions for an activity. It rejects the whole request if any entry is null
 * or empty, and on API levels below 33 it drops POST_NOTIFICATIONS before asking.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public abstract class PermissionRequestHelper extends PermissionCompat {
    public static void requestPermissions(Activity activity, String[] requestedPermissions, int requestCode) {
        Set<Integer> permissionsToSkip = null;
        for (int i = 0; i < requestedPermissions.length; i++) {
            // One null or empty entry rejects the whole request before anything is asked.
            if (TextUtils.isEmpty(requestedPermissions[i])) {
                Checks2.illegalArgument("Permission request for permissions " + Arrays.toString(requestedPermissions) + " must not contain null or empty values");
                return;
            }
            // Entries are marked by index, so a repeated POST_NOTIFICATIONS is marked at each of
            // its positions.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(requestedPermissions[i], "android.permission.POST_NOTIFICATIONS")) {
                if (permissionsToSkip == null) {
                    permissionsToSkip = new HashSet<>();
                }
                permissionsToSkip.add(i);
            }
        }

        int permissionsCount = permissionsToSkip != null? permissionsToSkip.size() : 0;
        // The array is sized to leave out the skipped entries; when nothing is skipped, the
        // caller's array is passed through as is.
        String[] permissions = permissionsCount > 0? new String[requestedPermissions.length-permissionsCount]: requestedPermissions;
        if (permissionsCount > 0) {
            // If every entry was skipped, no request is made.
            if (permissionsCount == requestedPermissions.length) {
                return;
            }
            // For example, ["A", POST_NOTIFICATIONS, "B"] on API 32 skips index 1 and requests
            // ["A", "B"], keeping their order.
            for (int i = 0, j = 0; i < requestedPermissions.length; ++i) {
                if (!permissionsToSkip.contains(i)) {
                    permissions[j] = requestedPermissions[i];
                    ++j;
                }
            }
        }
        activity.requestPermissions(permissions, requestCode);
    }
}
