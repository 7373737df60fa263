/*
 * Checked exception; the RemoteException form uses a fixed ContentProvider query message and keeps
 * the cause.
 */
package com.google.android.libraries.play.games.internal;

import android.os.RemoteException;

public final class zzm extends Exception {
  public zzm(RemoteException ex) {
    super("ContentProvider query failed", ex);
  }

  public zzm(String message) {
    super(message);
  }

  public zzm() {}
}
