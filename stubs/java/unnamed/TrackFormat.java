// Stand-in for media3's Format (outside code, not in the tree): the caption track built from a
// FormatBuilder by MultiTypeHolder's caption role.
package unnamed;

import java.util.List;

public final class TrackFormat {
    public final String sampleMimeType;
    public final String language;
    public final int accessibilityChannel;
    public final List initializationData;

    public TrackFormat(FormatBuilder builder) {
        sampleMimeType = builder.sampleMimeType;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        initializationData = builder.initializationData;
    }
}
