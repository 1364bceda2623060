package app.location;

import android.content.Context;

import app.weather.db.PreferenceStore;
import com.google.android.gms.location.LocationRequest;
import inject.ObjectFactory;
import inject.ProviderSource;
import locationclient.FusedLocationClient;
import provision.InstanceProvider;

/**
 * Builds a fresh LocationHelper on every get call from four providers.
 */
public final class LocationHelperFactory
    implements ObjectFactory
{
    public LocationHelperFactory(ProviderSource contextSource, ProviderSource settingsSource, ProviderSource requestSource, ProviderSource sessionSource)
    {
        contextProvider = contextSource;
        settingsProvider = settingsSource;
        requestProvider = requestSource;
        sessionProvider = sessionSource;
    }

    /**
     * Every provider is asked again on each call, so whether parts are shared between helpers
     * depends on those providers. They are read in a fixed order: context, settings, request,
     * session.
     */
    public final Object get()
    {
        Context context = (Context)contextProvider.get();
        PreferenceStore preferences = (PreferenceStore)settingsProvider.get();
        LocationRequest locationrequest = (LocationRequest)requestProvider.get();
        return new LocationHelper(context, preferences, locationrequest, (FusedLocationClient)sessionProvider.get());
    }

    public final InstanceProvider contextProvider;
    public final InstanceProvider requestProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider settingsProvider;
}
