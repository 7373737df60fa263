/*
 * Supplies a value asynchronously as a ListenableFuture each time get() is called.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface Provider2 {
  ListenableFuture get();
}
