package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Where the app was installed from, tracked once per install by Analytics.startSession. It keeps
 * the base event name, "app_source_checked".
 */
public final class AppSourceEvent extends SourceTagBase {
    public final Map params;

    public AppSourceEvent(String category, String installer) {
        this.params = MapsKt.mapOf(new Pair[]{new Pair("app_source_type", category), new Pair("app_source_installer", installer)});
    }

    @Override
    public final Map extras() {
        return this.params;
    }
}
