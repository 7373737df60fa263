/*
 * DRM session source for playback without DRM support. A format with no DRM data needs no session
 * and gets null, while a format carrying DRM data gets a holder that wraps a session error.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public final class UnsupportedDrmSessionManager implements DrmSessionSource {
  @Override
  public final MultiTypeHolder acquireSession(
      DrmEventDispatcher eventDispatcher, SearchState format) {
    if (format.drmData == null) {
      return null;
    }

    return new MultiTypeHolder(
        new DrmSession.DrmSessionException(new UnsupportedDrmException(), 6001), (byte) 23);
  }

  @Override
  public final void prepare(Looper looper, PlaybackOwner owner) {}

  @Override
  public final int getCryptoType(SearchState format) {
    // Returns crypto type 1 for a format carrying DRM data and 0 otherwise.
    if (format.drmData != null) {
      return 1;
    }

    return 0;
  }
}
