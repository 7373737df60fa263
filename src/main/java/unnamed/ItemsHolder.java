package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows a filtered list shows; the first row is its Header.
 */
public final class ItemsHolder {
    public List items = new ArrayList();
}
