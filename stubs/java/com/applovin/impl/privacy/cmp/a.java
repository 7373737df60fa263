// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.privacy.cmp;

import com.applovin.impl.m0;
import com.google.android.ump.FormError;

public class a {
    public static class a_2 {
    }

    public static void k(m0 activityLifecycle, a_2 listener, a owner, FormError error) {
    }
}
