/*
 * Holds a shared three-argument function instance, arity-checked once at class load.
 */
package unnamed;

public abstract class FunctionDefaults {
    public static final SuspendFunction3 invoker;

    static {
        ThreeArgFunction predicate = ThreeArgFunction.INSTANCE;
        TypeIntrinsics.checkArity(3, predicate);
        invoker = predicate;
    }
}
