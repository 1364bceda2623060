/*
 * Stand-in for AppLovin MAX's MaxNativeAdView (com.applovin.mediation.nativeAds): the view a
 * loaded native ad is shown in. The stand-in never loads an ad, so it never makes one.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
