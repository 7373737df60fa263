// Stand-in for a DataStore preferences key as the renamed outside code uses it (not in the tree):
// keys with the same name are the same key.
package unnamed;

public final class ResourceKey {
    public final String name;

    public ResourceKey(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceKey && name.equals(((ResourceKey) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
