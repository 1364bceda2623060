package com.ralretra.weathersunnypro.base;

import android.app.Application;
import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.yariksoffice.lingver.Lingver;
import com.yariksoffice.lingver.LingverActivityLifecycleCallbacks;
import com.yariksoffice.lingver.UpdateLocaleDelegate;
import com.yariksoffice.lingver.store.PreferenceLocaleStore;

import app.di.AppComponentImpl;
import app.util.DependencyModule;
import app.ui.config.ConfigChangeForwarder;
import app.weather.bridge.CallbackDispatcher;
import app.weather.ui.DispatchFunction;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.util.Locale;

/**
 * Exposes the injector through androidInjector() and fills it lazily, so a caller reaching it before onCreate
 * still gets an injected instance.
 */
public final class WeatherApplication extends Application implements HasAndroidInjector {
    public volatile DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public final DispatchingAndroidInjector<Object> androidInjector() {
        ensureInjected();
        return this.androidInjector;
    }

    /**
     * Double-checked locking on the volatile field: injection runs at most once even when several
     * threads call androidInjector() together.
     */
    public final void ensureInjected() {
        if (this.androidInjector == null) {
            synchronized (this) {
                if (this.androidInjector == null) {
                    new AppComponentImpl(new DependencyModule(), new DependencyModule(), new DependencyModule(), new DependencyModule(), this).inject(this);
                    // injectMembers is expected to set androidInjector; if it is still null,
                    // startup fails here instead of androidInjector() returning null.
                    if (this.androidInjector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    public final void performOnCreate() {
        // The framework onCreate runs first, then injection; ensureInjected does nothing if
        // androidInjector() already triggered it.
        super.onCreate();
        ensureInjected();
    }

    @Override
    public final void onCreate() {
        performOnCreate();
        ImageLoader instance = ImageLoader.getInstance();
        // Configure the image loader once, then clear its disk and memory caches.
        if (!instance.isInited()) {
            Context applicationContext = getApplicationContext();
            File cacheDir = StorageUtils.getCacheDirectory(applicationContext, false);
            File file = new File(cacheDir, "uil-images");
            // If the subdirectory can neither be found nor created, images are cached directly
            // in the cache directory.
            File diskCacheDir = (file.exists() || file.mkdir()) ? file : cacheDir;
            File externalCacheDir = StorageUtils.getCacheDirectory(applicationContext, true);
            // One eighth of the maximum heap, in bytes; a 256 MB heap gives 33554432.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(applicationContext)
                    .diskCache(new UnlimitedDiskCache(externalCacheDir, diskCacheDir, new HashCodeFileNameGenerator()))
                    .memoryCache(new LruMemoryCache(maxMemory))
                    .build();
            instance.init(config);
            // Deletes the files directly inside that directory. listFiles returns null when the
            // directory is missing or unreadable, and that case is skipped. File.delete does not
            // remove non-empty subdirectories.
            File[] files = instance.getDiskCache().getDirectory().listFiles();
            if (files != null) {
                for (File file2 : files) {
                    file2.delete();
                }
            }
            instance.clearMemoryCache();
        }
        // The mediation provider is set before initializeSdk, so the SDK starts with it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk();

        // Locale setup: apply either the system locale or the stored one.
        Locale locale = getResources().getConfiguration().locale;
        PreferenceLocaleStore localeSource = new PreferenceLocaleStore(this, locale);
        // The shared instance is published only at the end of this method, so running this block
        // again in the same process throws here.
        if (Lingver.instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        Lingver appLocale = new Lingver(localeSource, new UpdateLocaleDelegate());
        registerActivityLifecycleCallbacks(new LingverActivityLifecycleCallbacks(new CallbackDispatcher(appLocale, 8)));
        registerComponentCallbacks(new ConfigChangeForwarder(new DispatchFunction(appLocale, 9, this)));
        // When the flag is true, the system locale is applied; otherwise the locale from
        // localeSource.getLocale() is used. A missing preference counts as false.
        appLocale.applyLocale(this, localeSource.prefs.getBoolean("follow_system_locale_key", false) ? appLocale.systemLocale : localeSource.getLocale());
        // Assigned last, after the callbacks are registered and the first locale is applied.
        Lingver.instance = appLocale;
    }
}
