/*
 * Server-side base for the ad listener: H0 decodes an incoming transaction code and its parcel
 * arguments, then calls the matching abstract listener method, which subclasses such as
 * AdListenerDelegate implement.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.tc;

public abstract class AdListenerStub extends sc implements AdListenerInterface {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override // com.google.android.gms.internal.ads.sc
    public final boolean H0(int code, Parcel data, Parcel reply) {
        // Codes mirror AdListenerProxy: 2 carries an int error code and 8 a ParcelableMixedState,
        // while the others carry no arguments.
        switch (code) {
            case 1:
                onAdLoaded();
                break;
            case 2:
                int errorCode = data.readInt();
                tc.b(data);
                onAdFailedToLoad(errorCode);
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
                ParcelableMixedState parcelableMixedState = (ParcelableMixedState) tc.a(data, ParcelableMixedState.CREATOR);
                tc.b(data);
                onPaidEvent(parcelableMixedState);
                break;
            case 9:
                onVideoEnd();
                break;
            default:
                // Unknown codes return false without writing a reply, reporting the transaction as
                // unhandled.
                return false;
        }
        // Reached only by handled codes, so the caller reads an empty exception header.
        reply.writeNoException();
        return true;
    }
}
