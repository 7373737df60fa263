/*
 * InlineInstallRequest builder in which targetPackage and autoTrigger are required, while
 * referrer, displayConfig and deepLinkContext are optional and may stay null. build returns a g or
 * reports what is missing.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.Checks;
import unnamed.Checks2;

public final class f extends InlineInstallRequest.Builder {

  public String a;
  public String b;
  public boolean c;
  public InlineInstallsDisplayConfig d;
  public DeepLinkContext e;
  // Whether autoTrigger has been set.
  public boolean f;

  @Override
  public final InlineInstallRequest.Builder setTargetPackage(String targetPackage) {
    // A null package is refused and leaves a unchanged, so an unset package is reported by build.
    if (targetPackage == null) {
      Checks.throwNullPointer("Null targetPackage");
      return null;
    }
    this.a = targetPackage;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setReferrer(String referrer) {
    this.b = referrer;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setAutoTrigger(boolean autoTrigger) {
    this.c = autoTrigger;
    // A boolean cannot show whether it was set, since false is both the default and a valid
    // choice, so f records that instead.
    f = true;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setDisplayConfig(InlineInstallsDisplayConfig displayConfig) {
    this.d = displayConfig;
    return this;
  }

  @Override
  public final InlineInstallRequest.Builder setDeepLinkContext(DeepLinkContext deepLinkContext) {
    this.e = deepLinkContext;
    return this;
  }

  @Override
  public final InlineInstallRequest build() {
    if (f
            && a != null) {
      return new g(
              a, b, c, d, e);
    }
    // Missing names come in fixed order; with nothing set, the message is "Missing required
    // properties: targetPackage autoTrigger".
    StringBuilder sb = new StringBuilder();
    if (a == null) {
      sb.append(" targetPackage");
    }
    if (!f) {
      sb.append(" autoTrigger");
    }
    Checks2.throwIllegalState("Missing required properties:".concat(sb.toString()));
    return null;
  }
}
