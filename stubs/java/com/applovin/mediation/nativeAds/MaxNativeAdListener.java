/* Stand-in for AppLovin MAX's MaxNativeAdListener (com.applovin.mediation.nativeAds). */
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/**
 * Every callback defaults to doing nothing; the native ad loader here only calls
 * onNativeAdLoadFailed.
 */
public abstract class MaxNativeAdListener {
    public MaxNativeAdListener() {
    }

    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
    }

    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    public void onNativeAdClicked(MaxAd ad) {
    }
}
