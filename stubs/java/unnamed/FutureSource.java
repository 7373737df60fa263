// Stand-in for an internal of Google Play services that the served artifacts lack (a newer
// build's obfuscated class): something that hands out a future. The app starts no such service.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSource {
    ListenableFuture getFuture();
}
