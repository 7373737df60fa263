/*
 * Abstract identifier made of a long id and a version string; create builds an
 * AutoValue_InputIdentifier, and zza writes both values into an IdentifierMessage.
 */
package com.google.android.libraries.play.games.inputmapping.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import unnamed.IdentifierMessage;
import unnamed.ProtoBuilder;

/**
 * Identifies an input by a unique id and a version string.
 */

@KeepForSdk
public abstract class InputIdentifier {

  @NonNull
  @KeepForSdk
  public static InputIdentifier create(@Nullable String versionString, long uniqueId) {
    // Null becomes an empty string, so the value class, which does no check of its own, always
    // receives a non-null version from here.
    if (versionString == null) {
      versionString = "";
    }
    InputIdentifier input = new AutoValue_InputIdentifier(versionString, uniqueId);
    return input;
  }

  @KeepForSdk
  public abstract long uniqueId();

  @NonNull
  @KeepForSdk
  public abstract String versionString();

  /** Converts this identifier to its proto message. */
  public final IdentifierMessage zza() {
    final ProtoBuilder builder = IdentifierMessage.newBuilder();
    String str = versionString();
    // The version string is written first and then the unique id, each write preceded by
    // copyOnWrite.
    builder.copyOnWrite();
    ((IdentifierMessage) builder.instance).setVersionString(str);
    builder.copyOnWrite();
    ((IdentifierMessage) builder.instance).setUniqueId(uniqueId());
    return (IdentifierMessage) builder.build();
  }
}
