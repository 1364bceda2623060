/*
 * Supplies either the application context or a fused location client through one Factory class,
 * choosing by kind. Both branches read the provider first, touch the module only through
 * getClass(), and null-check the input with the Kotlin intrinsics before using it.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import app.util.DependencyModule;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationServices;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * kind 0 turns the Application into its application context; any other kind builds a
 * FusedLocationProviderClient from a Context.
 */
public final class ContextProvider implements Factory {
    public final int kind;
    /**
     * Must yield an Application when kind is 0 and a Context otherwise; a mismatch throws
     * ClassCastException in get().
     */
    public final javax.inject.Provider applicationProvider;
    public final Object module;

    public ContextProvider(Object module, Provider providerSource, int kind) {
        this.kind = kind;
        this.module = module;
        this.applicationProvider = providerSource;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                DependencyModule appModule = (DependencyModule) this.module;
                Application application = (Application) this.applicationProvider.get();
                // getClass() only throws NullPointerException when module is null; its result is
                // unused.
                appModule.getClass();
                Intrinsics.checkNotNullParameter(application, "app");
                Context context = application.getApplicationContext();
                // A null application context throws NullPointerException here instead of reaching
                // the consumer.
                Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
                return context;
            default:
                DependencyModule module = (DependencyModule) this.module;
                Context applicationContext = (Context) this.applicationProvider.get();
                module.getClass();
                Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
                return LocationServices.getFusedLocationProviderClient(applicationContext);
        }
    }
}
