/*
 * Exposes one shared VariantHandler, built with byte 24, as DEFAULT_VALUE.
 */
package unnamed;

public abstract class Defaults4 {
  public static final VariantHandler DEFAULT_VALUE = new VariantHandler((byte) 24);

}
