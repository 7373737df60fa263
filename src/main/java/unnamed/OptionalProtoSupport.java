/*
 * Holds the ExtensionRegistry class if it is on the classpath when this class loads, or null if it
 * is not.
 */
package unnamed;

public abstract class OptionalProtoSupport {
    public static final Class extensionRegistryClass;

    static {
        Class cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
