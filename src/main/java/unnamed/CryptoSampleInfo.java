/*
 * Mutable holder for a sample's index, offset, timestamp and flags, plus one MediaCodec.CryptoInfo
 * created per instance.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoSampleInfo {
    public int index;
    public int offset;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoSampleInfo() {
        cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
