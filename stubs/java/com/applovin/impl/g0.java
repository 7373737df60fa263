// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

import java.util.List;

public class g0 {
    public static void h(g0 owner, List items, n2 item, v2 event) {
    }
}
