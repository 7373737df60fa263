// Stand-in for a Vungle SDK internal (Vungle is not served; the app never initializes it).
package com.vungle.ads.internal.protos;

public final class Sdk {
    private Sdk() {
    }

    public static final class SDKError {
        private SDKError() {
        }

        public enum Reason {
            UNKNOWN_ERROR
        }
    }
}
