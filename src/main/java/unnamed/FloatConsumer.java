package unnamed;

/**
 * Abstraction of {@code Consumer<Float>}
 */
public interface FloatConsumer {
  /**
   * Called with the new float value.
   */
  void onFloatChanged(float value);
}
