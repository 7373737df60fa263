/*
 * Abstract input context made of a label, an identifier and the list of remappable input groups.
 * Both create methods return an AutoValue_InputContext. zza converts the context to a
 * SignalsMessage, turning each group and the identifier into messages through their own zza
 * methods.
 */
package com.google.android.libraries.play.games.inputmapping.datamodel;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;

import unnamed.IdentifierMessage;
import unnamed.ProtoBuilder;
import unnamed.ProtoRequest2;
import unnamed.SignalsMessage;

/**
 * A labelled input context with its identifier and the input groups that can be remapped in it.
 */

@KeepForSdk
public abstract class InputContext {
  @NonNull
  @KeepForSdk
  public static InputContext create(
      @NonNull String localizedContextLabel,
      @NonNull InputIdentifier inputContextId,
      @NonNull List<InputGroup> activeRemappingGroups) {
    return new AutoValue_InputContext(localizedContextLabel, inputContextId, activeRemappingGroups);
  }

  @NonNull
  @KeepForSdk
  public static InputContext create(
      @NonNull String localizedContextLabel,
      long uniqueId,
      @NonNull List<InputGroup> activeRemappingGroups) {
    // Only the numeric id is supplied here, so the identifier gets the same empty version string
    // that InputIdentifier.create uses in place of null.
    InputIdentifier inputContextId = InputIdentifier.create("", uniqueId);
    return new AutoValue_InputContext(
        localizedContextLabel, inputContextId, activeRemappingGroups);
  }

  @NonNull
  @KeepForSdk
  public abstract List<InputGroup> activeRemappingGroups();

  @NonNull
  @KeepForSdk
  public abstract InputIdentifier inputContextId();

  @NonNull
  @KeepForSdk
  public abstract String localizedContextLabel();

  /** Converts this context to its proto message. */
  public final SignalsMessage zza(){
    // Groups are added one by one in list order; an empty list adds no signals, but the label and
    // identifier are still written.
    final ProtoBuilder builder = SignalsMessage.newBuilder();
    for (InputGroup group : activeRemappingGroups()) {
      ProtoRequest2 requestSignal = group.zza();
      // Each direct write to builder.instance comes right after a copyOnWrite call; keep that
      // pairing when adding or moving a field.
      builder.copyOnWrite();
      ((SignalsMessage) builder.instance).addSignal(requestSignal);
    }
    // The label goes into the session id field and, below, the identifier message goes into the
    // device info field.
    String str = localizedContextLabel();
    builder.copyOnWrite();
    ((SignalsMessage) builder.instance).setSessionId(str);
    final IdentifierMessage acw = inputContextId().zza();
    builder.copyOnWrite();
    ((SignalsMessage) builder.instance).setDeviceInfo(acw);
    return (SignalsMessage) builder.build();
  }
}
