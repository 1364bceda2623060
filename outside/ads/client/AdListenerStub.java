package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.tc;

/**
 * Receiving side of IAdListener. Codes 1 to 9 map to the same callbacks that AdListenerProxy
 * sends.
 */
public abstract class AdListenerStub extends sc implements AdListenerInterface {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override // com.google.android.gms.internal.ads.sc
    public final boolean H0(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                // Reads the error code written by AdListenerProxy.onAdFailedToLoad.
                int readInt = parcel.readInt();
                tc.b(parcel);
                onAdFailedToLoad(readInt);
                break;
            case 3:
                // Acknowledged without dispatching.
                break;
            case 4:
                onAdOpened();
                break;
            case 5:
                onAdClicked();
                break;
            case 6:
                onAdImpression();
                break;
            case 7:
                onAdClosed();
                break;
            case 8:
                ParcelableMixedState parcelableMixedState = (ParcelableMixedState) tc.a(parcel, ParcelableMixedState.CREATOR);
                tc.b(parcel);
                onPaidEvent(parcelableMixedState);
                break;
            case 9:
                onVideoEnd();
                break;
            default:
                return false;
        }
        // Reached only for handled codes. Unknown codes return false before any reply is written.
        parcel2.writeNoException();
        return true;
    }
}
