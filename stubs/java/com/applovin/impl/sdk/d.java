// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.sdk;

import java.io.File;

public class d {
    public static class a {
    }

    public interface b {
        void a(a update);
    }

    public static class c {
    }

    public static void d(d owner, File file, c request, a update) {
    }
}
