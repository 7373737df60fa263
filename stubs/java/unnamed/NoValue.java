// Accessor for kotlinx-coroutines' internal "no value" marker of shared flows (SharedFlowKt.NO_VALUE,
// public in bytecode but internal to Kotlin code), which AsyncActionJob's sharing-command step
// compares against.
package unnamed;

public final class NoValue {
    public static final Object SYMBOL = kotlinx.coroutines.flow.SharedFlowKt.NO_VALUE;

    private NoValue() {
    }
}
