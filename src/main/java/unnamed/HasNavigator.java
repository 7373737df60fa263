/*
 * Contract for types that expose a Navigator through getNavigator.
 */
package unnamed;

public abstract interface HasNavigator {
   Navigator getNavigator();
}
