/*
 * Engagement panel config builder holding three float ratios, whose setting is tracked by bits in
 * f, and two objects that must be non-null. autoBuild creates an e only when all five are set;
 * otherwise it reports every missing name.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.Checks;
import unnamed.Checks2;

public final class d extends EngagementPanelDisplayConfig.Builder {

  public float a;
  public float b;
  public float c;
  public LayoutGravity d;
  public CornerStyle e;
  // Bits 1, 2 and 4 mark callerHeightRatio, callerWidthRatio and dismissThreshold as set.
  public byte f;

  @Override
  public final EngagementPanelDisplayConfig.Builder setCallerHeightRatio(float callerHeight) {
    this.a = callerHeight;
    f |= 1;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCallerWidthRatio(float callerWidth) {
    this.b = callerWidth;
    f |= 2;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setLandscapeAnchoring(LayoutGravity anchoring) {
    // A null value is refused and the field keeps its previous value, so an unset field is later
    // reported missing by autoBuild.
    if (anchoring == null) {
      Checks.throwNullPointer("Null landscapeAnchoring");
      return null;
    }
    this.d = anchoring;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setCornerStyle(CornerStyle corners) {
    if (corners == null) {
      Checks.throwNullPointer("Null cornerStyle");
      return null;
    }
    this.e = corners;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder setDismissThreshold(float threshold) {
    this.c = threshold;
    f |= 4;
    return this;
  }

  @Override
  public final EngagementPanelDisplayConfig autoBuild() {
    // f equals 7 only when all three bits are set. The bits are checked rather than the floats
    // because 0 is both the default and a value the setters accept.
    if (f == 7
        && d != null
        && e != null) {
      return new e(
          a, b, c, d, e);
    }
    // Names are listed in fixed order; setting only the height ratio (f = 1), with no anchoring or
    // corner style, gives "Missing required properties: callerWidthRatio dismissThreshold
    // landscapeAnchoring cornerStyle".
    StringBuilder sb = new StringBuilder();
    if ((f & 1) == 0) {
      sb.append(" callerHeightRatio");
    }
    if ((f & 2) == 0) {
      sb.append(" callerWidthRatio");
    }
    if ((f & 4) == 0) {
      sb.append(" dismissThreshold");
    }
    if (d == null) {
      sb.append(" landscapeAnchoring");
    }
    if (e == null) {
      sb.append(" cornerStyle");
    }
    Checks2.throwIllegalState("Missing required properties:".concat(sb.toString()));
    return null;
  }
}
