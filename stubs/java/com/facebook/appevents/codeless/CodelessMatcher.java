// Stand-in for the Facebook SDK's codeless matcher (the SDK is not served; the app never
// initializes it): the parameters read from the bound views. With no bindings here, none are
// read.
package com.facebook.appevents.codeless;

import android.os.Bundle;
import android.view.View;

import com.facebook.appevents.codeless.internal.EventBinding;

public final class CodelessMatcher {
    public static final Companion Companion = new Companion();

    private CodelessMatcher() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Bundle getParameters(EventBinding mapping, View rootView, View hostView) {
            return new Bundle();
        }
    }
}
