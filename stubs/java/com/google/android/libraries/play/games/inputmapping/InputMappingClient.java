// Stand-in for the Play Games input-mapping library (not served here); only the members the app calls.
package com.google.android.libraries.play.games.inputmapping;

public final class InputMappingClient {

    private InputMappingProvider provider;
    private InputRemappingListener listener;

    InputMappingClient() {
    }

    public void setInputMappingProvider(InputMappingProvider provider) {
        this.provider = provider;
    }

    public void clearInputMappingProvider() {
        provider = null;
    }

    public void registerRemappingListener(InputRemappingListener listener) {
        this.listener = listener;
    }

    public void clearRemappingListener() {
        listener = null;
    }
}
