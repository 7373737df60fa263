/*
 * Holds what is needed to load one named asset file: an executor and callback for reporting, plus
 * a key array chosen once from the running Android SDK level. openAssetStream opens an asset
 * through its file descriptor and tells the callback when the asset is stored compressed.
 * postEvent hands an event code and payload to the executor inside a DispatchTask4 built with this
 * loader.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
  public final Executor executor;
  public final LoadCallback callback;
  public final String name;
  public final File assetFile;
  public SourceEntry[] entries;
  public boolean closed = false;
  public byte[] digestKey;
  public final byte[] decryptKey;

  public AssetLoader(
      AssetManager assetManager, Executor executor, LoadCallback callback, String name, File file) {
    this.executor = executor;
    this.callback = callback;
    this.name = name;
    this.assetFile = file;
    int sdk = Build.VERSION.SDK_INT;
    byte[] keyBytes;
    // S and newer share one array, and N through R map to per-level arrays, with P, Q and R
    // sharing one; any other level, such as M, leaves the key null.
    if (sdk >= Build.VERSION_CODES.S) {
      keyBytes = ApiKeys.FOR_S;
    } else {
      switch (sdk) {
        case Build.VERSION_CODES.O_MR1:
          keyBytes = ApiKeys.FOR_O_MR1;
          break;
        case Build.VERSION_CODES.O:
          keyBytes = ApiKeys.FOR_O;
          break;
        case Build.VERSION_CODES.P:
        case Build.VERSION_CODES.Q:
        case Build.VERSION_CODES.R:
          keyBytes = ApiKeys.FOR_P;
          break;
        case Build.VERSION_CODES.N:
        case Build.VERSION_CODES.N_MR1:
          keyBytes = ApiKeys.FOR_N;
          break;
        default:
          keyBytes = null;
          break;
      }
    }

    this.decryptKey = keyBytes;
  }

  public final FileInputStream openAssetStream(AssetManager assetManager, String assetName)
      throws IOException {
    try {
      final AssetFileDescriptor fd = assetManager.openFd(assetName);

      return fd.createInputStream();
    } catch (FileNotFoundException e) {
      String message = e.getMessage();
      if (message != null && message.contains("compressed")) {
        callback.onAssetCompressed();
      }

      return null;
    }
  }

  public final void postEvent(int eventCode, Serializable payload) {
    executor.execute(new DispatchTask4(this, eventCode, payload));
  }
}
