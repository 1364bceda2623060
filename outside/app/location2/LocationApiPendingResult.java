package app.location2;

import api.ApiDefinition;
import api.ClientToken;
import api.ConnectedClient;
import checks.Checks;
import locationapi.SettingsResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class LocationApiPendingResult extends BasePendingResult implements com.google.android.gms.common.api.internal.d_2 {
    public final ClientToken apiSettings;
    public final ApiDefinition apiClient;

    public LocationApiPendingResult(com.google.android.gms.common.api.internal.f0_2 context) {
        super(context);
        // Every call is bound to LocationClient.API, and apiSettings is that definition's key.
        this.apiClient = LocationClient.API;
        Checks.checkNotNull(this.apiClient, "Api must not be null");

        ClientToken client = this.apiClient.key;
        this.apiSettings = client;
    }

    public abstract void doExecute(ConnectedClient client);

    public final void setFailedStatus(Status status) {
        // Only a status.a above zero passes, so 0 or below is rejected as success.
        boolean failed = !(status.a <= 0);
        Checks.checkArgument(failed, "Failed result must not be success");
        // A failed result carries the status and no settings.
        g(new SettingsResult(status, null));
    }
}
