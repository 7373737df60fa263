// Stand-in for media3's MediaCodecBufferEnqueuer (package-private in the served media3), in the
// form the tree's merged classes implement it: how input buffers reach a MediaCodec.
package unnamed;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface BufferEnqueuer {
    void start();

    void queueInputBuffer(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags);

    void setParameters(Bundle parameters);

    void flush();

    void shutdown();

    void waitUntilQueued();
}
