/*
 * Bridges remapping callbacks from the input mapping manager to the app's InputRemappingListener,
 * logging a ULEX event and decoding the raw bytes into an InputMap.
 */
package com.google.android.libraries.play.games.inputmapping;

import com.google.android.libraries.play.games.inputmapping.datamodel.InputMap;
import com.google.android.libraries.play.hpe.InputMappingManager;

import unnamed.Checks;
import unnamed.UlexEventType;
import unnamed.UlexLogger;

final class RemappingListenerAdapter implements InputMappingManager.RemappingListener {
  private final InputRemappingListener listener;
  private final UlexLogger logger;

  public RemappingListenerAdapter(InputRemappingListener listener, UlexLogger logger) {
    // A null listener is rejected here, so the callback needs no null check.
    if (listener == null) {
      Checks.fail("InputRemappingListener cannot be null.");
      throw null;
    }
    this.listener = listener;
    this.logger = logger;
  }

  @Override
  public void onInputMapRemapped(final byte[] protoBuffer) {
    // Logging comes first, so the notification is recorded even if decoding throws.
    UlexEventLogger.logEvent(
        logger, UlexEventType.BATTLESTAR_INPUT_SDK_REMAPPING_LISTENER_NOTIFIED, null);
    listener.onInputMapChanged(InputMap.fromBytes(protoBuffer));
  }
}
