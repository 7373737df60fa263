// Stand-in for AppLovin MAX's adapter interface, as in applovin-sdk 13.1.0 (the app never
// initializes AppLovin; the served SDK's internals are another build, so it is not added).
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus {
        INITIALIZED_FAILURE,
        INITIALIZED_UNKNOWN,
        INITIALIZED_SUCCESS,
        INITIALIZING,
        DOES_NOT_APPLY,
        NOT_INITIALIZED
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}
