/*
 * Cloud messaging client built on GoogleApi. Its single Api descriptor, named
 * "CloudMessaging.API", is created from a new ClientBuilder and ClientKey in the static
 * initializer. The constructor forwards all its arguments unchanged to GoogleApi.
 */
package com.google.android.gms.internal.cloudmessaging;

import android.content.Context;

import com.google.android.gms.cloudmessaging.CloudMessagingClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.internal.v2.appshortcuts.PlayGamesAppShortcutsActivity;

import unnamed.ClientBuilder;

public final class zzm extends GoogleApi implements CloudMessagingClient {
    public static final com.google.android.gms.common.api.Api l;

    static {
        // l is created once at class initialization and shared by every reader of the field.
        com.google.android.gms.common.api.Api.ClientKey key = new com.google.android.gms.common.api.Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder();
        l = new com.google.android.gms.common.api.Api("CloudMessaging.API", clientBuilder, key);
    }

    public zzm(Context context, PlayGamesAppShortcutsActivity activity, Api api, Api.ApiOptions options, Settings settings) {
        super(context, activity, api, options, settings);
    }
}
