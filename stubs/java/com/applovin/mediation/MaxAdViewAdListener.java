/* Stand-in for AppLovin MAX's MaxAdViewAdListener (com.applovin.mediation), for banners. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
