/*
 * Calls NativeLoader.load once, when the class is first initialized.
 */
package unnamed;

public final class Initializer implements ModuleInitializer {
  static {
    NativeLoader.load();
  }
}
