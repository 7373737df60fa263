/*
 * Declares a final JsonParser subclass that adds nothing to its parent.
 */
package unnamed;

public final class EmptySubMap extends JsonParser {
}
