// Stand-in for the InMobi SDK (not served here): the app never initializes InMobi, so its
// internal lambdas, which the app's merged classes name, do nothing; only the members called.
package com.inmobi.media;

import java.util.Map;

public class ue {
    public static Object a(ue target, String name, Map values) {
        return kotlin.Unit.INSTANCE;
    }
}
