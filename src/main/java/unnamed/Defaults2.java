/*
 * Holds one shared factory built with code 13, created at class load.
 */
package unnamed;

public abstract class Defaults2 {
  public static final SharedFactory DEFAULT_FACTORY = new SharedFactory((byte) 13);
}
