/*
 * Builds the client description attached to logged events: a ClientInfo message holding the app's
 * version code and name (each only when the utilities return a value), a fixed SDK version string
 * and the package name. That ClientInfo is wrapped in a ClientInfoEntry and set as an extension on
 * a new ClientContext. Each call builds fresh messages, so no state is kept between calls.
 */
package com.google.android.libraries.play.games.inputmapping;

import android.content.Context;

import unnamed.ClientContext;
import unnamed.ClientContextBuilder;
import unnamed.ClientInfo;
import unnamed.ClientInfoEntry;
import unnamed.ClientInfoProvider;
import unnamed.ExtensionType;
import unnamed.MessageBuilder;

/**
 * An implementation of a {@link ClientInfoProvider} that builds a {@link ClientContext} describing
 * this client.
 */
final class ClientInfoSupplier implements ClientInfoProvider {

  private final InputMappingUtils environment;
  private final Context context;

  public ClientInfoSupplier(Context context, InputMappingUtils environment) {
    this.environment = environment;
    this.context = context;
  }

  @Override
  public ClientContext buildClientInfo() {
    InputMappingUtils utils = environment;
    MessageBuilder clientInfoBuilder = ClientInfo.newBuilder();
    Integer versionCode = utils.getVersionCode(context);
    // A null version code leaves the field unset rather than writing zero.
    if (versionCode != null) {
      int versionCodeValue = versionCode;
      // copyOnWrite comes before every write to the builder's instance, so no message already
      // produced by build() changes under later setters.
      clientInfoBuilder.copyOnWrite();
      ((ClientInfo) clientInfoBuilder.instance).setVersionCode(versionCodeValue);
    }
    String versionName = environment.getVersionName(context);
    if (versionName != null) {
      clientInfoBuilder.copyOnWrite();
      ((ClientInfo) clientInfoBuilder.instance).setVersionName(versionName);
    }
    clientInfoBuilder.copyOnWrite();
    ((ClientInfo) clientInfoBuilder.instance).setSdkVersion("1.1.1-beta");
    String packageName = context.getPackageName();
    clientInfoBuilder.copyOnWrite();
    ((ClientInfo) clientInfoBuilder.instance).setPackageName(packageName);
    ClientContextBuilder contextBuilder = ClientContext.newBuilder();
    ExtensionType extension = ClientInfoEntry.extension;
    MessageBuilder entryBuilder = ClientInfoEntry.newBuilder();
    entryBuilder.copyOnWrite();
    ((ClientInfoEntry) entryBuilder.instance).setClientInfo((ClientInfo) clientInfoBuilder.build());
    contextBuilder.putExtension(extension, (ClientInfoEntry) entryBuilder.build());
    return (ClientContext) contextBuilder.build();
  }
}
