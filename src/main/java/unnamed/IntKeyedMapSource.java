/*
 * Supplies a Map for a given int index; implementations choose the mapping.
 */
package unnamed;

import java.util.Map;

public interface IntKeyedMapSource {
    Map mapForIndex(int index);
}
