/*
 * Declares the ad lifecycle callbacks as a Binder interface, so they can be invoked across
 * processes.
 */
package ads.client;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    void onAdPrepared();

    void onAdRequested();

    void onAdValueChanged(ParcelableMixedState parcelableMixedState);

    void onAdStarted();

    void onAdStopped();
}
