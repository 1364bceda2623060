/*
 * Client for the location API. The static block builds the one ApiDefinition when the class loads,
 * pairing the name "LocationServices.API" with a ClientBuilder and a fresh ClientToken.
 */
package app.location2;

import android.app.Activity;
import android.content.Context;

import api.ApiClient;
import api.ApiDefinition;
import api.ApiOptions;
import api.ApiSettings;
import api.ClientToken;
import builders.ClientBuilder;
import locationapi.FusedLocationClient;

public final class LocationClient extends ApiClient implements FusedLocationClient {
    public static final ApiDefinition API;

    static {
        // LocationApiPendingResult reads this key back as its clientKey, so both refer to the same
        // token.
        ClientToken key = new ClientToken();

        final ClientBuilder factory = new ClientBuilder(2);
        API = new ApiDefinition("LocationServices.API", factory, key);
    }

    public LocationClient(Context context, Activity activity, ApiDefinition api, ApiOptions params, ApiSettings settings) {
        super(context, activity, api, params, settings);
    }

    @Override
    public final void onTeardown() {
    }
}
