/* Stand-in for AppLovin MAX's MaxError (com.applovin.mediation): why an ad did not load. */
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
