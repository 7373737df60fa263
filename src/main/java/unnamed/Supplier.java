package unnamed;

/**
 * A function with no arguments returning one value.
 */
public interface Supplier extends FunctionBase {
    Object invoke();
}
