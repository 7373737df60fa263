// Stand-in for the Play Games input-mapping library (not served here); only the members the app calls.
// The library's one client of the process keeps the provider and listener it is handed.
package com.google.android.libraries.play.games.inputmapping;

import android.content.Context;

public final class Input {

    private static final InputMappingClient client = new InputMappingClient();

    private Input() {
    }

    public static InputMappingClient getInputMappingClient(Context context) {
        return client;
    }
}
