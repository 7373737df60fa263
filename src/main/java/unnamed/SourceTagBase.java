/*
 * Builds a lookup key by joining sourceTag and the extras entry "id" with a pipe. Subclasses may
 * override either part.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class SourceTagBase {

    public String sourceTag() {
        return "app_source_checked";
    }

    public Map extras() {
        return MapsKt.emptyMap();
    }

    public String key() {
        StringBuilder sourceTag = new StringBuilder(sourceTag());
        sourceTag.append("|");

        // A missing id becomes an empty string rather than "null". For example, an id of 42 gives
        // "app_source_checked|42".
        Object id =  extras().get("id");
        if(null == id){
            id = "";
        }

        sourceTag.append(String.valueOf(id));

        return sourceTag.toString();
    }
}
