// Stand-in for androidx's OnApplyWindowInsetsListener (outside code, not in the tree), which
// MultiTypeHolder's CoordinatorLayout insets role implements; nothing in the app builds those
// roles.
package unnamed;

import android.view.View;

public interface MediaEventSink {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
