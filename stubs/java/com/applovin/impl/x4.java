// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl;

public class x4 {
    public static class a {
    }

    public interface b {
        void a(boolean success, Object first, Object second);
    }

    public static void f(a owner, boolean success, Object first, Object second) {
    }
}
