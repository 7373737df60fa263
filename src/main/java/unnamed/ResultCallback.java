package unnamed;

/**
 * Callback invoked with a {@link CallbackInput}.
 */
public interface ResultCallback {
  Object process(CallbackInput input, dramerex.pu1 continuation);
}
