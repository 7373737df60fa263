/*
 * Single-method contract that maps a string key to a ResolvedKey.
 */
package unnamed;

public interface KeyResolver {
    ResolvedKey resolve(String key);
}
