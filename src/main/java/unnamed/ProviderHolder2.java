/*
 * Gives access to a ValueProvider through getProvider.
 */
package unnamed;

public interface ProviderHolder2 {
    ValueProvider getProvider();
}
