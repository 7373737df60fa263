package unnamed;

/**
 * The header row of a filtered list (the row that holds its filter), kept first among the items.
 */
public final class Header {
}
