/*
 * CallerAppContext builder with no properties; each build returns a new CallerAppContextValue.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.CallerAppContextValue;

public final class b extends CallerAppContext.Builder {

  @Override
  public final CallerAppContext build() {
    return new CallerAppContextValue();
  }
}
