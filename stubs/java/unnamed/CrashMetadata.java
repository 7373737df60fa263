// Stand-in for a Firebase Crashlytics internal (Crashlytics is not served; the app never starts
// it), under the renamed name the tree uses: the user metadata holding the custom keys.
package unnamed;

public class CrashMetadata {
    public final Object customKeys = new KeyValueStore();
}
