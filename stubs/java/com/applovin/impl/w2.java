// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

public class w2 {
    public interface a {
        void a(n2 item, v2 event);
    }
}
