/*
 * Single shared Sentinel instance with no state or behavior of its own.
 */
package unnamed;

public final class EmptyInstance implements Sentinel {
   public static final EmptyInstance INSTANCE = new EmptyInstance();
}
