/*
 * Loading this class calls LibraryLoader.ensureLoaded through its static initializer.
 */
package unnamed;

public final class LibraryInitializer implements Initializable {
    static {
        LibraryLoader.ensureLoaded();
    }
}
