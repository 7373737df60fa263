/*
 * Value class for InputContext holding a label, an InputIdentifier and a list of input groups. The
 * constructor rejects any null argument, and the accessors return the stored references. equals,
 * hashCode and toString are built from all three fields, so two contexts with equal parts compare
 * and hash alike.
 */
package com.google.android.libraries.play.games.inputmapping.datamodel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

import unnamed.Checks;

 final class AutoValue_InputContext extends InputContext {

  /**
   * Label, identifier and group list; all three are non-null once construction finishes.
   */
  private final String zza;
  private final InputIdentifier zzb;
  private final List zzc;

  public AutoValue_InputContext(
      String localizedContextLabel,
      InputIdentifier inputContextId,
      List activeRemappingGroups) {
    // Each null argument ends construction through Checks.throwNullPointer; the throw null after
    // it means execution can never continue past a failed check.
    if (localizedContextLabel == null) {
      Checks.throwNullPointer("Null localizedContextLabel");
      throw null;
    }
    this.zza = localizedContextLabel;
    if (inputContextId == null) {
      Checks.throwNullPointer("Null inputContextId");
      throw null;
    }
    this.zzb = inputContextId;
    if (activeRemappingGroups == null) {
      Checks.throwNullPointer("Null activeRemappingGroups");
      throw null;
    }
    this.zzc = activeRemappingGroups;
  }

  @Override
  @NonNull
  @KeepForSdk
  public List<InputGroup> activeRemappingGroups() {
    return zzc;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any InputContext is accepted, not only this class, and the other side is read through its
    // accessors.
    if (o instanceof InputContext) {
      InputContext that = (InputContext) o;
      return this.zza.equals(that.localizedContextLabel())
          && this.zzb.equals(that.inputContextId())
          && this.zzc.equals(that.activeRemappingGroups());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, so the order of
    // the fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= zza.hashCode();
    h$ *= 1000003;
    h$ ^= zzb.hashCode();
    h$ *= 1000003;
    h$ ^= zzc.hashCode();
    return h$;
  }

  @NonNull
  @Override
  @KeepForSdk
  public InputIdentifier inputContextId() {
    return zzb;
  }

  @NonNull
  @Override
  @KeepForSdk
  public String localizedContextLabel() {
    return zza;
  }

  @Override
  public final String toString() {
    // The capacity is exact: 52 counts the text before the label, 24 the separator and name before
    // the groups, and 1 the closing brace. A label "Menu" with id and group strings of 30 and 2
    // characters gives 52 + 4 + 30 + 24 + 2 + 1 = 113.
    int stringLength = 0;
    stringLength += 52;
    stringLength += zza.length();
    String s1 = zzb.toString();
    stringLength += s1.length();
    stringLength += 24;
    String s2 = zzc.toString();
    stringLength += s2.length();
    stringLength += 1;
    StringBuilder sb = new StringBuilder(stringLength);
    sb.append("InputContext");
    sb.append("{");
    sb.append("localizedContextLabel=");
    sb.append(zza);
    sb.append(", ");
    sb.append("inputContextId=");
    sb.append(s1);
    sb.append(", ");
    sb.append("activeRemappingGroups=");
    sb.append(s2);
    sb.append("}");
    return sb.toString();
  }

}
