// Stand-in for the Facebook SDK's codeless event binding (the SDK is not served; the app never
// initializes it, so no binding is ever made). Only the member read.
package com.facebook.appevents.codeless.internal;

public final class EventBinding {
    public final String eventName;

    public EventBinding(String eventName) {
        this.eventName = eventName;
    }
}
