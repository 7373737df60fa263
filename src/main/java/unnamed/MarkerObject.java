/*
 * Singleton JSON element: every MarkerObject equals every other, and all share their class's hash.
 */
package unnamed;

public final class MarkerObject extends JsonElement {
    public static final MarkerObject INSTANCE = new MarkerObject();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MarkerObject;
    }

    @Override
    public final int hashCode() {
        return MarkerObject.class.hashCode();
    }
}
