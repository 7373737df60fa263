// Stand-in for the data source settings MultiTypeHolder's type 10 builds as its target (outside
// code, not in the tree); nothing in the app builds that role.
package unnamed;

public final class DataSourceSettings {
    public final byte kind;

    public DataSourceSettings(byte kind) {
        this.kind = kind;
    }
}
