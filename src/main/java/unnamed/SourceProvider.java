/*
 * Produces a ProvidedValue on each get(); the interface sets no caching or nullness rule.
 */
package unnamed;

public interface SourceProvider {
    ProvidedValue get();
}
