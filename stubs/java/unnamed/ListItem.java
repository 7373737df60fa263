// Stand-in for an outside list-building library's item (not in the tree).
package unnamed;

public class ListItem {
}
