// Stand-in for a Glide-internal object made lazily from the Glide instance (a newer Glide build
// than the served 4.16.0); it only keeps the instance. Nothing in the app builds it.
package unnamed;

import com.bumptech.glide.Glide;

public final class ImageRequestFactory {
    public final Glide glide;

    public ImageRequestFactory(Glide glide) {
        this.glide = glide;
    }
}
