/*
 * One-method interface through which callers obtain a ProvidedInstance.
 */
package unnamed;

public interface InstanceProvider {
   ProvidedInstance provide();
}
