/*
 * Stand-in for AppLovin MAX's banner view MaxAdView (com.applovin.mediation.ads). It is an empty
 * FrameLayout whose ads never load: loadAd() posts onAdLoadFailed(adUnitId, error) to the main
 * looper, so the app's no-ad branch runs. From XML, the ad unit id is read from an attribute
 * named "adUnitId" (any namespace), else it is "".
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.NoFillError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String id = null;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("adUnitId".equals(attrs.getAttributeName(i))) {
                    id = attrs.getAttributeValue(i);
                }
            }
        }
        this.adUnitId = id == null ? "" : id;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAdViewAdListener current = listener;
            if (current != null) {
                current.onAdLoadFailed(adUnitId, new NoFillError());
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }
}
