package unnamed;

/**
 * What DelegatingAdapter kind 23 (the input-mapping logger's adapter) forwards to: get(key) and
 * zzb().
 */
public interface ValueStore {
    Object get(ValueKey key);

    void zzb();
}
