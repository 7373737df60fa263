/*
 * Async step that takes a future source and chains a transform step onto its future. The step runs
 * on the completing thread through the direct executor.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class ResultTransformer implements AsyncFunction {
   @Override
   public final ListenableFuture apply(Object input) {
      FutureSource source = (FutureSource)input;
      return Futures.transformAsync(source.getFuture(), new TransformStep(source, (byte)1), MoreExecutors.directExecutor());
   }
}
