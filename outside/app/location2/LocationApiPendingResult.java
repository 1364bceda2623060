/*
 * Base for pending results of location settings calls bound to LocationClient.API. Subclasses send
 * their request in doExecute, and LocationSettingsCallbackStub passes the service's SettingsResult
 * to g.
 */
package app.location2;

import api.ApiDefinition;
import api.ClientToken;
import api.ConnectedClient;
import checks.Checks;
import locationapi.SettingsResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class LocationApiPendingResult extends BasePendingResult implements com.google.android.gms.common.api.internal.d_2 {
    public final ClientToken clientKey;
    public final ApiDefinition api;

    public LocationApiPendingResult(com.google.android.gms.common.api.internal.f0_2 apiClient) {
        super(apiClient);
        // Every call is bound to LocationClient.API, and clientKey is that definition's key.
        this.api = LocationClient.API;
        Checks.checkNotNull(this.api, "Api must not be null");

        ClientToken key = this.api.key;
        this.clientKey = key;
    }

    /**
     * Called with the connected client to send the request; LocationSettingsRequestCall shows one
     * use.
     */
    public abstract void doExecute(ConnectedClient client);

    /**
     * Status codes of 0 or below count as success and fail the check. A code of 8 passes and is
     * wrapped in a SettingsResult whose second field is null.
     */
    public final void setFailedStatus(Status status) {
        boolean failed = !(status.a <= 0);
        Checks.checkArgument(failed, "Failed result must not be success");
        g(new SettingsResult(status, null));
    }
}
