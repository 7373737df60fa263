// Stand-in for the next-gen Google Mobile Ads SDK's banner load callback adapter (the SDK is not
// served; its merged classes sit under this package name): a loaded banner shows a plain "Ad"
// placeholder in its view and is reported to the app's listener.
package com.facebook.internal;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

public final class y {
    public final AdLoadCallback listener;
    public final ViewGroup adView;
    public final byte kind;

    public y(AdLoadCallback listener, ViewGroup adView, byte kind) {
        this.listener = listener;
        this.adView = adView;
        this.kind = kind;
    }

    /** The banner loaded: its placeholder goes into the view, then the listener hears of it. */
    public void onLoaded() {
        TextView placeholder = new TextView(this.adView.getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        this.adView.addView(placeholder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.listener.onAdLoaded(this.adView);
    }
}
