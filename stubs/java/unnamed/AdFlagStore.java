// Stand-in for the next-gen Google Mobile Ads SDK's flag store (not served; the app never
// initializes that SDK): no flag is ever set here, so every lookup gives its default.
package unnamed;

public final class AdFlagStore {
    /** The value of flag name, read as kind; the default while the flag is unset (always here). */
    public Object getFlag(String name, Object defaultValue, dramerex.is kind) {
        return defaultValue;
    }
}
