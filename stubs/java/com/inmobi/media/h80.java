// Stand-in for the InMobi SDK (not served here): the app never initializes InMobi, so its
// internal lambdas, which the app's merged classes name, do nothing; only the members called.
package com.inmobi.media;

import android.os.Bundle;

public class h80 {
    public void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras) {
    }
}
