/*
 * Receives the settings reply from the service and passes its SettingsResult to the waiting
 * LocationApiPendingResult. Only transaction code 1 is handled, and other codes return false for
 * the base binder.
 */
package app.location2;

import android.os.Parcel;

import app.telemetry.VersionedBinder;
import locationapi.SettingsResult;

public final class LocationSettingsCallbackStub extends VersionedBinder {
    public final com.google.android.gms.common.api.internal.d_2 callback;

    public LocationSettingsCallbackStub(com.google.android.gms.common.api.internal.d_2 callback) {
        super("com.google.android.gms.location.internal.ISettingsCallbacks", 2);
        this.callback = callback;
    }

    @Override
    public final boolean onTransactFallback(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        if (code != 1) {
            handled = false;
        } else {
            // Reads the SettingsResult, then checks the parcel before anything is delivered.
            SettingsResult result = (SettingsResult) ParcelUtils.readParcelable(data, SettingsResult.CREATOR);
            ParcelUtils.checkNoDataLeft(data);
            // The callback must be a LocationApiPendingResult. getClass() throws on null before g
            // is called.
            LocationApiPendingResult pendingResult = (LocationApiPendingResult) this.callback;
            pendingResult.getClass();
            pendingResult.g(result);
        }
        return handled;
    }
}
