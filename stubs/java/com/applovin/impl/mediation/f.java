// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.mediation;

import com.applovin.impl.x4;
import com.applovin.mediation.adapter.MaxAdapter;

public class f {
    public static void d(x4 owner, MaxAdapter.InitializationStatus status, String errorMessage) {
    }
}
