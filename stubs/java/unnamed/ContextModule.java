// Stand-in for a module holder of the UMP consent SDK (not served): DelegatingAdapter reads its
// value only so the holder is initialized.
package unnamed;

public final class ContextModule {
    public static final int value = 0;

    private ContextModule() {
    }
}
