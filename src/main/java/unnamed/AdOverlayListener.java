/*
 * Callbacks an ad overlay raises for affordance, deep-link, shown, dismissed and error events.
 */
package unnamed;

import android.os.Bundle;

public interface AdOverlayListener {
    void onAffordanceEnded();

    void onAffordanceStarted();

    void onDeepLinkStarted();

    void onDismissed(Bundle params);

    void onError(Bundle params);

    void onShown(Bundle params);
}
