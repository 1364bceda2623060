/*
 * Stand-in for AppLovin's AppLovinSdk (com.applovin.sdk), not served by any registry here. One
 * instance per process; it keeps the mediation provider and whether it was initialized. No ad
 * network is reached: the MAX ad stand-ins never load an ad.
 */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk() {
        initialized = true;
    }
}
