// Stand-in for a ViewModel of unidentified outside library code that
// unnamed.ServiceContextAdapter's factory makes; nothing reads it.
package unnamed;

import androidx.lifecycle.ViewModel;

public final class AppViewModel extends ViewModel {
}
