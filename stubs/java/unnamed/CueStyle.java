// Stand-in for AndroidX media3's TTML style (androidx.media3.extractor.text.ttml.TtmlStyle, which
// is package-private in the served media3 1.5.1), the part ForwardingFuture.mergeRefs copies:
// a style's set attributes and inherit(), which takes over the ancestor's attributes this style
// leaves unset. Nothing in the app builds one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class CueStyle {
    public final Map<String, Object> attributes = new HashMap<>();

    public CueStyle inherit(CueStyle ancestor) {
        if (ancestor != null) {
            for (Map.Entry<String, Object> entry : ancestor.attributes.entrySet()) {
                attributes.putIfAbsent(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }
}
