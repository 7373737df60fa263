package unnamed;

import java.util.ArrayList;

/**
 * A list of ranking rows. DEFAULT is the one GridFragment shows and refills; every GridFragment
 * shares it.
 */
public final class GridItemList extends ArrayList<ListItemData> {
    public static final GridItemList DEFAULT = new GridItemList();
}
