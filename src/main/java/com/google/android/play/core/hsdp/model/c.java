/*
 * Deep link context builder that keeps the caller and target contexts in the public fields a and
 * b. build passes them to DeepLinkContextValue with no null checks, so either may be null.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.DeepLinkContextValue;

public final class c extends DeepLinkContext.Builder {

  public CallerAppContext a;
  public TargetAppContext b;

  @Override
  public final DeepLinkContext build() {
    return new DeepLinkContextValue(a, b);
  }

  @Override
  public final DeepLinkContext.Builder setCallerAppContext(CallerAppContext callerAppContext) {
    this.a = callerAppContext;
    return this;
  }

  @Override
  public final DeepLinkContext.Builder setTargetAppContext(TargetAppContext targetAppContext) {
    this.b = targetAppContext;
    return this;
  }
}
