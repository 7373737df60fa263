// Stand-in for the next-gen Google Mobile Ads SDK (not served here; the app never initializes it),
// under the renamed name the tree uses: the handler of an operation the user is asked to allow,
// with the coroutine scope its answers run in. The app never builds one.
package dramerex;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public class z02 {
    public final CoroutineScope d = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
}
