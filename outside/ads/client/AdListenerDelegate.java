/*
 * Receives ad events on the Binder stub side and forwards them to an optional AdCallback. Loaded,
 * opened, clicked, impression, closed and paid events are passed on, and the paid-event state is
 * converted with toValue first. Video-end, left-application and failed-to-load events are accepted
 * but not passed on.
 */
package ads.client;

import ads.AdCallback;

public final class AdListenerDelegate extends AdListenerStub {

    /**
     * May be null; every forwarding method reads it once into a local and does nothing when it is
     * null.
     */
    public final AdCallback delegate;

    public AdListenerDelegate(AdCallback adListener) {
        this.delegate = adListener;
    }

    @Override // adclient.AdListenerInterface
    public final void onVideoEnd() {
    }

    @Override // adclient.AdListenerInterface
    public final void onAdLeftApplication() {
    }

    @Override // adclient.AdListenerInterface
    public final void onAdFailedToLoad(int errorCode) {
    }

    @Override // adclient.AdListenerInterface
    public final void onAdClosed() {
        AdCallback adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    @Override // adclient.AdListenerInterface
    public final void onAdLoaded() {
        AdCallback adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    @Override // adclient.AdListenerInterface
    public final void onPaidEvent(ParcelableMixedState parcelableMixedState) {
        AdCallback adListener = this.delegate;
        if (adListener != null) {
            // The parcelable arrives from AdListenerStub's unmarshalling and is converted here, so
            // the callback receives the converted value rather than the parcel type.
            adListener.onPaidEvent(parcelableMixedState.toValue());
        }
    }

    @Override // adclient.AdListenerInterface
    public final void onAdOpened() {
        AdCallback adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    @Override // adclient.AdListenerInterface
    public final void onAdClicked() {
        AdCallback adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    @Override // adclient.AdListenerInterface
    public final void onAdImpression() {
        AdCallback adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }
}
