/*
 * Single-method function that takes no arguments and returns an Object.
 */
package unnamed;

public interface Supplier extends kotlin.Function {
    Object invoke();
}
