/*
 * Sends a location settings check to the service. The answer comes back through a
 * LocationSettingsCallbackStub that points back to this pending result.
 */
package app.location2;

import android.os.Parcel;

import api.ConnectedClient;
import checks.Checks;
import locationapi.SettingsRequest;

public final class LocationSettingsRequestCall extends LocationApiPendingResult {
    public final SettingsRequest settingsRequest;

    public LocationSettingsRequestCall(com.google.android.gms.common.api.internal.f0_2 apiClient, SettingsRequest settings) {
        super(apiClient);
        this.settingsRequest = settings;
    }

    @Override
    public final void doExecute(ConnectedClient client) {
        LocationClientImpl locationClient = (LocationClientImpl) client;
        SettingsRequest settings = this.settingsRequest;

        // A null settings request fails the check before any service call is made.
        boolean hasRequest = true;
        if (settings == null) {
            hasRequest = false;
        }
        Checks.checkArgument(hasRequest, "locationSettingsRequest can't be null");
        LocationSettingsProxy service = (LocationSettingsProxy) locationClient.getService();
        LocationSettingsCallbackStub stub = new LocationSettingsCallbackStub(this);
        // Writes the settings, then the callback binder, then a null string. Reordering these
        // writes changes what transaction 63 sends.
        Parcel parcel = service.G1();
        ParcelUtils.writeParcelable(parcel, settings);
        parcel.writeStrongBinder(stub);
        parcel.writeString(null);
        service.X3(parcel, 63);
    }
}
