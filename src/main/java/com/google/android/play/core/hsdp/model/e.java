/*
 * Engagement panel config with final fields; when made by d.autoBuild, d and e are non-null, which
 * toString, equals and hashCode rely on by dereferencing both. toBuilder hands back a d already
 * filled with these values, so a copy can be changed one setter at a time and rebuilt.
 */
package com.google.android.play.core.hsdp.model;

public final class e extends EngagementPanelDisplayConfig {

  public final float a;
  public final float b;
  public final float c;
  public final LayoutGravity d;
  public final CornerStyle e;

  public e(
      float callerHeight,
      float callerWidth,
      float threshold,
      LayoutGravity anchoring,
      CornerStyle corners) {
    this.a = callerHeight;
    this.b = callerWidth;
    this.c = threshold;
    this.d = anchoring;
    this.e = corners;
  }

  @Override
  public final float callerHeightRatio() {
    return a;
  }

  @Override
  public final float callerWidthRatio() {
    return b;
  }

  @Override
  public final float dismissThreshold() {
    return c;
  }

  @Override
  public final LayoutGravity landscapeAnchoring() {
    return d;
  }

  @Override
  public final CornerStyle cornerStyle() {
    return e;
  }

  @Override
  public final EngagementPanelDisplayConfig.Builder toBuilder() {
    d builder = new d();
    builder.a = callerHeightRatio();
    builder.b = callerWidthRatio();
    builder.c = dismissThreshold();
    builder.d = landscapeAnchoring();
    builder.e = cornerStyle();
    // 7 marks all three float properties as set; without it, autoBuild would report them missing
    // even though their values were copied.
    builder.f = 7;
    return builder;
  }

  @Override
  public final String toString() {
    // The floats print through string concatenation, while d and e use their own toString.
    return "EngagementPanelDisplayConfig{"
        + "callerHeightRatio="
        + a
        + ", "
        + "callerWidthRatio="
        + b
        + ", "
        + "dismissThreshold="
        + c
        + ", "
        + "landscapeAnchoring="
        + d.toString()
        + ", "
        + "cornerStyle="
        + e.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EngagementPanelDisplayConfig) {
      EngagementPanelDisplayConfig that = (EngagementPanelDisplayConfig) o;
      // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ, which
      // matches hashCode below.
      return Float.floatToIntBits(this.a)
              == Float.floatToIntBits(that.callerHeightRatio())
          && Float.floatToIntBits(this.b) == Float.floatToIntBits(that.callerWidthRatio())
          && Float.floatToIntBits(this.c) == Float.floatToIntBits(that.dismissThreshold())
          && this.d.equals(that.landscapeAnchoring())
          && this.e.equals(that.cornerStyle());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and XOR-ing, with floats contributing
    // their bit pattern, so equal objects hash alike.
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(this.a);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.b);
    h *= 1000003;
    h ^= Float.floatToIntBits(this.c);
    h *= 1000003;
    h ^= this.d.hashCode();
    h *= 1000003;
    h ^= this.e.hashCode();
    return h;
  }
}
