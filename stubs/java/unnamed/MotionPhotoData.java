// Stand-in for media3's MotionPhotoDescription (package-private in media3 1.5.1), as DrumPackUtils'
// motion photo XMP parser builds it. Nothing in the app reads motion photos.
package unnamed;

import java.util.Collection;

public final class MotionPhotoData {
    public final long photoPresentationTimestampUs;
    public final Collection items;
    public final byte kind;

    public MotionPhotoData(long photoPresentationTimestampUs, Collection items, byte kind) {
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.items = items;
        this.kind = kind;
    }
}
