/*
 * Client-side proxy that turns each listener call into a Binder transaction on the wrapped
 * IBinder. Each method picks a fixed transaction code, and AdListenerStub.H0 maps the same code
 * back to the matching callback, so the two tables must stay in step; for example, onAdClosed
 * sends 7, which the stub dispatches to onAdClosed.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.rc;
import com.google.android.gms.internal.ads.tc;

public final class AdListenerProxy extends rc implements AdListenerInterface {
    public AdListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdListener", 0);
    }

    @Override // adclient.AdListenerInterface
    public final void onVideoEnd() {
        G3(G1(), 9);
    }

    @Override // adclient.AdListenerInterface
    public final void onAdLeftApplication() {
        G3(G1(), 3);
    }

    @Override // adclient.AdListenerInterface
    public final void onAdFailedToLoad(int errorCode) {
        Parcel parcel = G1();
        // The error code is written before sending, and the stub reads it with readInt in the same
        // position.
        parcel.writeInt(errorCode);
        G3(parcel, 2);
    }

    @Override // adclient.AdListenerInterface
    public final void onAdClosed() {
        G3(G1(), 7);
    }

    @Override // adclient.AdListenerInterface
    public final void onAdLoaded() {
        G3(G1(), 1);
    }

    @Override // adclient.AdListenerInterface
    public final void onPaidEvent(ParcelableMixedState parcelableMixedState) {
        Parcel parcel = G1();
        tc.c(parcel, parcelableMixedState);
        G3(parcel, 8);
    }

    @Override // adclient.AdListenerInterface
    public final void onAdOpened() {
        G3(G1(), 4);
    }

    @Override // adclient.AdListenerInterface
    public final void onAdClicked() {
        G3(G1(), 5);
    }

    @Override // adclient.AdListenerInterface
    public final void onAdImpression() {
        G3(G1(), 6);
    }
}
