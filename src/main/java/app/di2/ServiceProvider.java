/*
 * Returns, by kind, a new LocationRequest, a new body-level HttpLoggingInterceptor, or the map
 * held in source. Kinds 0 and 1 expect source to be a DependencyModule; the map constructors fix
 * kind at 2.
 */
package app.di2;

import app.util.DependencyModule;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ServiceProvider implements Factory {
    public int kind;
    public final Object source;

    public ServiceProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Delegates to the two-argument map constructor, which already sets kind to 2 and wraps the
     * map.
     */
    public ServiceProvider(LinkedHashMap linkedHashMap) {
        this(linkedHashMap, 0);
        this.kind = 2;
    }

    public ServiceProvider(LinkedHashMap linkedHashMap, int unused) {
        this.kind = 2;
        // An unmodifiable view: later changes to the LinkedHashMap still show through, but callers
        // of get() cannot modify it.
        this.source = Collections.unmodifiableMap(linkedHashMap);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                ((DependencyModule) this.source).getClass();
                // Every call builds a new request: balanced power (102), fastest interval 0,
                // interval 0, at most 5 updates.
                LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY).setFastestInterval(0).setInterval(0).setNumUpdates(5);
                return request;
            case 1:
                ((DependencyModule) this.source).getClass();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                // BODY logs request and response lines, headers and full bodies.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                return interceptor;
            default:
                return (Map) this.source;
        }
    }
}
