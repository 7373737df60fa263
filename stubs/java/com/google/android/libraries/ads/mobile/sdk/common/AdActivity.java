// Stand-in for the next-gen Google Mobile Ads SDK (not served; the app never initializes it): the
// activity that hosts a full-screen ad. Nothing starts it here.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.app.Activity;

public class AdActivity extends Activity {
}
