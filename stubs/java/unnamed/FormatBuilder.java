// Stand-in for media3's Format.Builder (outside code, not in the tree): the fields
// MultiTypeHolder's caption role sets for each caption track.
package unnamed;

import java.util.List;

public final class FormatBuilder {
    public String sampleMimeType;
    public String language;
    public int accessibilityChannel;
    public List initializationData;
}
