/*
 * Stand-in for AppLovin MAX's MaxNativeAdLoader (com.applovin.mediation.nativeAds). Native ads
 * never load: loadAd() posts onNativeAdLoadFailed(adUnitId, error) to the main looper, so the
 * app's no-ad branch runs.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.NoFillError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener current = listener;
            if (current != null) {
                current.onNativeAdLoadFailed(adUnitId, new NoFillError());
            }
        });
    }

    /** No ad is ever handed out, so there is nothing to free. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
