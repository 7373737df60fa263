/*
 * Value class for InputIdentifier pairing a version string with a long id; equality, hashing and
 * the text form are built from both.
 */
package com.google.android.libraries.play.games.inputmapping.datamodel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

 final class AutoValue_InputIdentifier extends InputIdentifier {

  private final String zza;
  private final long zzb;

  /**
   * There is no null check here; InputIdentifier.create turns a null version into an empty string,
   * so equals, hashCode and toString can dereference zza.
   */
  public AutoValue_InputIdentifier(
      String versionString,
      long uniqueId) {
    this.zza = versionString;
    this.zzb = uniqueId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InputIdentifier) {
      InputIdentifier that = (InputIdentifier) o;
      return this.zza.equals(that.versionString())
          && (this.zzb == that.uniqueId());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= zza.hashCode();
    h$ *= 1000003;
    // The long is folded into an int by XOR-ing its high and low halves; for example 4294967296
    // (high 1, low 0) contributes 1.
    h$ ^= (int) ((zzb >>> 32) ^ zzb);
    return h$;
  }

  @Override
  public final String toString() {
    int stringLength = 0;
    // 41 covers the text before the version plus the separator and name before the id, and 1 the
    // closing brace. Version "v2" with id 42 gives 41 + 2 + 2 + 1 = 46 characters.
    stringLength += 41;
    stringLength += zza.length();
    String s1 = String.valueOf(zzb);
    stringLength += s1.length();
    stringLength += 1;
    StringBuilder sb = new StringBuilder(stringLength);
    sb.append("InputIdentifier");
    sb.append("{");
    sb.append("versionString=");
    sb.append(zza);
    sb.append(", ");
    sb.append("uniqueId=");
    sb.append(s1);
    sb.append("}");
    return sb.toString();
  }

  @KeepForSdk
  @Override
  public long uniqueId() {
    return zzb;
  }

  @NonNull
  @KeepForSdk
  @Override
  public String versionString() {
    return zza;
  }

}
