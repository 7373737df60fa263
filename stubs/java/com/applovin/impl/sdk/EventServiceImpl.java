// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.sdk;

import java.util.Map;

public class EventServiceImpl {
    public static void g(EventServiceImpl service, String eventName, Map eventParameters, Map postbackParameters, Map postbackHeaders) {
    }
}
