/*
 * Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation). The app only passes ads around;
 * the stand-in never makes one, because no ad ever loads.
 */
package com.applovin.mediation;

public interface MaxAd {
}
