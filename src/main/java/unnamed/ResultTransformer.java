package unnamed;

/**
 * Chains the next async step onto the input's future, running it on the completing thread.
 */
public final class ResultTransformer implements AsyncTransform {
   @Override
   public final ListenableFuture apply(Object input) {
      FutureSource source = (FutureSource)input;
      return FutureUtils.transformAsync(source.getFuture(), new TransformStep(source, (byte)1), SameThreadExecutor.INSTANCE);
   }
}
