/*
 * TargetAppContext builder with no properties; each build returns a new TargetAppContextValue.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.TargetAppContextValue;

public final class i extends TargetAppContext.Builder {

  @Override
  public final TargetAppContext build() {
    return new TargetAppContextValue();
  }
}
