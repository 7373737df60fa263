/*
 * Passes a Continuation2 straight to the xq6 constructor and adds the ps6 interface, with no
 * behavior of its own.
 */
package unnamed;

public final class ServiceWrapper extends xq6 implements ps6 {
  public ServiceWrapper(Continuation2 continuation) {
    super(continuation);
  }
}
