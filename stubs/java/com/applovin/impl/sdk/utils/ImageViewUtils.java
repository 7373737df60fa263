// Stand-in for an AppLovin SDK internal under the name the tree uses (the app never initializes
// AppLovin; the served applovin-sdk's internals are another build, so it is not added): does
// nothing.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.l;

public class ImageViewUtils {
    public static void g(l sdk, Bitmap bitmap, ImageView imageView) {
    }

    public static void d(String url, l sdk, ImageView imageView, android.net.Uri uri) {
    }
}
