// Stand-in for the InMobi SDK (not served here): the app never initializes InMobi, so its
// internal lambdas, which the app's merged classes name, do nothing; only the members called.
package com.inmobi.media;

import unnamed.Supplier;

public class e {
    public static Object a(Supplier supplier, s2 request, l20 listener) {
        return kotlin.Unit.INSTANCE;
    }
}
