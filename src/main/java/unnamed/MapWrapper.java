/*
 * Final subclass that passes its map straight to AbstractAndroidBackend and adds nothing.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper
        extends AbstractAndroidBackend
{

    public MapWrapper(Map map)
    {
        super(map);
    }
}
