// Stand-in for the keys of an outside library's property map (see PropertyBag) that the dump
// merged into DragCallback. Nothing in the app reads them.
package unnamed;

public final class PropertyKeys {
    public static final String THRESHOLD = "threshold";

    private PropertyKeys() {}
}
