package com.google.android.libraries.play.games.internal;

import java.io.IOException;

/**
 * Indicates that a CodedOutputStream wrapping a flat byte array ran out of space.
 */
public final class zzmk extends IOException {
  /**
   * Wraps the IndexOutOfBoundsException raised when a write runs past the end of the array; the
   * given message is appended after ": ".
   */
  public zzmk(String message, IndexOutOfBoundsException ex) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message), ex);
  }

  public zzmk(IndexOutOfBoundsException ex) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", ex);
  }

  public zzmk() {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.");
  }
}
