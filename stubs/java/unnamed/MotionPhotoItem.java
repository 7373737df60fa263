// Stand-in for media3's MotionPhotoDescription.ContainerItem (package-private in media3 1.5.1), as
// DrumPackUtils' motion photo XMP parser builds it. Nothing in the app reads motion photos.
package unnamed;

public final class MotionPhotoItem {
    public final String mime;
    public final long length;
    public final long padding;

    public MotionPhotoItem(String mime, long length, long padding) {
        this.mime = mime;
        this.length = length;
        this.padding = padding;
    }
}
