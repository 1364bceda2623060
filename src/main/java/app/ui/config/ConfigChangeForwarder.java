/*
 * Passes each configuration change to the callback given at construction and does nothing on low
 * memory.
 */
package app.ui.config;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import app.weather.ui.DispatchFunction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigChangeForwarder implements ComponentCallbacks {
    public final Function1 callback;

    public ConfigChangeForwarder(DispatchFunction configCallback) {
        this.callback = configCallback;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // A null Configuration throws here, before the callback runs.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        this.callback.invoke(newConfig);
    }

    @Override
    public final void onLowMemory() {
    }
}
