/*
 * Inline install request with final fields; when made by f.build, the target package is non-null,
 * while the referrer, display config and deep link context may be null. Equality and hashing cover
 * all five fields, with null handled for the optional three, and toBuilder returns an f prefilled
 * with these values.
 */
package com.google.android.play.core.hsdp.model;

public final class g extends InlineInstallRequest {

  public final String a;
  public final String b;
  public final boolean c;
  public final InlineInstallsDisplayConfig d;
  public final DeepLinkContext e;

  public g(
          String packageName,
          String referrerText,
          boolean autoTriggerFlag,
          InlineInstallsDisplayConfig config,
          DeepLinkContext deepLink) {
    this.a = packageName;
    this.b = referrerText;
    this.c = autoTriggerFlag;
    this.d = config;
    this.e = deepLink;
  }

  @Override
  public final String targetPackage() {
    return a;
  }

  @Override
  public final String referrer() {
    return b;
  }

  @Override
  public final boolean autoTrigger() {
    return c;
  }

  @Override
  public final InlineInstallsDisplayConfig displayConfig() {
    return d;
  }

  @Override
  public final DeepLinkContext deepLinkContext() {
    return e;
  }

  @Override
  public final InlineInstallRequest.Builder toBuilder() {
    f builder = new f();
    builder.a = a;
    builder.b = b;
    builder.c = c;
    builder.d = d;
    builder.e = e;
    // Marks autoTrigger as set, so the copied builder can build again without calling
    // setAutoTrigger.
    builder.f = true;
    return builder;
  }

  @Override
  public final String toString() {
    // Null optional fields print as "null" through string concatenation.
    return "InlineInstallRequest{"
        + "targetPackage="
        + a
        + ", "
        + "referrer="
        + b
        + ", "
        + "autoTrigger="
        + c
        + ", "
        + "displayConfig="
        + d
        + ", "
        + "deepLinkContext="
        + e
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InlineInstallRequest) {
      InlineInstallRequest that = (InlineInstallRequest) o;
      // a is dereferenced directly because f.build never leaves it null; each optional field
      // counts as equal when both sides are null.
      return this.a.equals(that.targetPackage())
          && (this.b == null
              ? that.referrer() == null
              : this.b.equals(that.referrer()))
          && this.c == that.autoTrigger()
          && (this.d == null
              ? that.displayConfig() == null
              : this.d.equals(that.displayConfig()))
          && (this.e == null
              ? that.deepLinkContext() == null
              : this.e.equals(that.deepLinkContext()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.a.hashCode();
    h *= 1000003;
    h ^= (b == null) ? 0 : this.b.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false; null optional fields
    // add 0.
    h ^= true != c ? 1237 : 1231;
    h *= 1000003;
    h ^= (d == null) ? 0 : this.d.hashCode();
    h *= 1000003;
    h ^= (e == null) ? 0 : this.e.hashCode();
    return h;
  }
}
