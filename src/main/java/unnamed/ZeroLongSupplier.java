/*
 * Value source whose current value is always zero.
 */
package unnamed;

public final class ZeroLongSupplier extends LongSource {
  @Override
  public final long currentValue() {
    return 0L;
  }
}
