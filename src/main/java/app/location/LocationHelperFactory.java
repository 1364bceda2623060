/*
 * Dagger factory that builds a LocationHelper from four injected providers.
 */
package app.location;

import android.content.Context;

import app.weather.db.PreferenceStore;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationHelperFactory
    implements Factory
{
    public LocationHelperFactory(Provider contextSource, Provider settingsSource, Provider requestSource, Provider sessionSource)
    {
        contextProvider = contextSource;
        settingsProvider = settingsSource;
        requestProvider = requestSource;
        sessionProvider = sessionSource;
    }

    /**
     * Reads each provider again on every call and returns a new LocationHelper each time. The
     * arguments go in the order context, preference store, location request, fused client.
     */
    public final Object get()
    {
        // The casts are unchecked until run, so a provider that supplies another type throws
        // ClassCastException here.
        Context context = (Context)contextProvider.get();
        PreferenceStore preferences = (PreferenceStore)settingsProvider.get();
        LocationRequest locationRequest = (LocationRequest)requestProvider.get();
        return new LocationHelper(context, preferences, locationRequest, (FusedLocationProviderClient)sessionProvider.get());
    }

    public final Provider contextProvider;
    public final Provider requestProvider;
    /**
     * Despite its name, this provider supplies the FusedLocationProviderClient, and
     * settingsProvider supplies the PreferenceStore.
     */
    public final Provider sessionProvider;
    public final Provider settingsProvider;
}
