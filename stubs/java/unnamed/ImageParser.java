// Stand-in for the image header parser of a newer Glide than the served 4.16.0: the served
// com.bumptech.glide.load.ImageHeaderParser plus its JPEG multi-picture (MPF) checks, which 4.16.0
// lacks. No served parser implements it; PedalStore's Glide readers name it.
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageParser extends ImageHeaderParser {
    boolean matchesBuffer(ByteBuffer buffer, ArrayPool pool) throws IOException;

    boolean matchesStream(InputStream stream, ArrayPool pool) throws IOException;
}
