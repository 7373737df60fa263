/*
 * Interface exposing clip content: its description, input object, content and link URIs, and a
 * permission request.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipPayload {
    ClipDescription getDescription();

    Object getInput();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
