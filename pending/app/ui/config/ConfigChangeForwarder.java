package app.ui.config;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import app.weather.ui.DispatchFunction;

/**
 * Only configuration changes reach the callback, with the new Configuration passed unchanged;
 * onLowMemory does nothing.
 */
public final class ConfigChangeForwarder implements ComponentCallbacks {
    public final ka.l_2 callback;

    public ConfigChangeForwarder(DispatchFunction configCallback) {
        this.callback = configCallback;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        la.i_2.i(newConfig, "newConfig");
        this.callback.invoke(newConfig);
    }

    @Override
    public final void onLowMemory() {
    }
}
