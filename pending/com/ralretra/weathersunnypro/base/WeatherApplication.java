package com.ralretra.weathersunnypro.base;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.f0_2;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.measurement.h1_2;

import app.di.AppComponentImpl;

import app.events.d0_2;

import j8.a_2;

import m8.e_2;
import m8.f_2;
import m8.g_2;

import v9.c_2;
import v9.d_2;

import app.weather.bridge.r_2;

import java.io.File;
import java.util.Locale;

/**
 * Exposes the injector through a() and fills it lazily, so a caller reaching a() before onCreate
 * still gets an injected instance.
 */
public final class WeatherApplication extends Application implements d_2 {
    public volatile c_2 androidInjector;

    @Override
    public final c_2 a() {
        ensureInjected();
        return this.androidInjector;
    }

    /**
     * Double-checked locking on the volatile field: injection runs at most once even when several
     * threads call a() together.
     */
    public final void ensureInjected() {
        if (this.androidInjector == null) {
            synchronized (this) {
                if (this.androidInjector == null) {
                    new f0_2(10).a = this;
                    new AppComponentImpl(new o7.d_2(), new o7.d_2(), new o7.d_2(), new o7.d_2(), this).injectMembers(this);
                    // injectMembers is expected to set androidInjector; if it is still null,
                    // startup fails here instead of a() returning null.
                    if (this.androidInjector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the DaggerApplication");
                    }
                }
            }
        }
    }

    public final void performOnCreate() {
        // The framework onCreate runs first, then injection; ensureInjected does nothing if a()
        // already triggered it.
        super.onCreate();
        ensureInjected();
    }

    @Override
    public final void onCreate() {
        performOnCreate();
        e_2 instance = e_2.a();
        // Configure the image loader once, then clear its disk and memory caches.
        if (instance.a == null) {
            f_2 builder = new f_2();
            builder.b = null;
            builder.c = null;
            builder.d = false;
            builder.e = false;
            builder.f = null;
            builder.g = null;
            builder.h = null;
            builder.i = null;
            builder.k = null;

            Context applicationContext = getApplicationContext();
            builder.a = applicationContext;

            if (builder.b == null) {
                builder.b = d0_2.l(3, 4, 1);
            } else {
                builder.d = true;
            }
            if (builder.c == null) {
                builder.c = d0_2.l(3, 4, 1);
            } else {
                builder.e = true;
            }

            if (builder.g == null) {
                if (builder.h == null) {
                    builder.h = new o7.d_2();
                }
                o7.d_2 generator = builder.h;
                File cacheDir = d0_2.r(applicationContext, false);
                File file = new File(cacheDir, "uil-images");
                // If the subdirectory can neither be found nor created, images are cached directly
                // in the cache directory.
                File diskCacheDir = (file.exists() || file.mkdir()) ? file : cacheDir;
                File externalCacheDir = d0_2.r(applicationContext, true);
                builder.g = new a_2(externalCacheDir, diskCacheDir, generator);
            }
            if (builder.f == null) {
                // One eighth of the maximum heap, in bytes; a 256 MB heap gives 33554432.
                int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 8);
                builder.f = new c1.b_2(maxMemory);
            }
            if (builder.i == null) {
                builder.i = new c1.b_2(applicationContext);
            }
            if (builder.j == null) {
                builder.j = new k1_2(false, 5);
            }
            if (builder.k == null) {
                builder.k = new m8.c_2().a();
            }

            g_2 config = new g_2(builder);
            e_2 loader = e_2.a();
            // Locked on the loader; a second configuration only logs a warning and keeps the first
            // one.
            synchronized (loader) {
                if (loader.a == null) {
                    r4.a_2.d("Initialize ImageLoader with configuration");
                    loader.b = new mt(config);
                    loader.a = config;
                } else {
                    r4.a_2.k(5, null, "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
                }
            }
            e_2 loaderInstance = e_2.a();
            g_2 config2 = loaderInstance.a;
            if (config2 != null) {
                // Deletes the files directly inside that directory. listFiles returns null when
                // the directory is missing or unreadable, and that case is skipped. File.delete
                // does not remove non-empty subdirectories.
                File[] files = config2.j.a.listFiles();
                if (files != null) {
                    for (File file2 : files) {
                        file2.delete();
                    }
                }
                g_2 config3 = e_2.a().a;
                if (config3 != null) {
                    config3.i.d(-1);
                } else {
                    throw new IllegalStateException("ImageLoader must be init with configuration before using");
                }
            } else {
                throw new IllegalStateException("ImageLoader must be init with configuration before using");
            }
        }
        // The mediation provider is set before initializeSdk, so the SDK starts with it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk();

        // Locale setup: apply either the system locale or the stored one.
        Locale defaultLocale = t9.a_2.d;
        Locale locale = getResources().getConfiguration().locale;
        u9.b_2 localeSource = new u9.b_2(this, locale);
        // The shared instance is published only at the end of this method, so running this block
        // again in the same process throws here.
        if (t9.a_2.e != null) {
            throw new IllegalStateException("Already initialized".toString());
        }
        t9.a_2 appLocale = new t9.a_2(localeSource, new o7.d_2());
        registerActivityLifecycleCallbacks(new h1_2(new r_2(appLocale, 8)));
        registerComponentCallbacks(new t9.b_2(new l1.b_2(appLocale, 9, this)));
        // When the flag is true, appLocale.a is applied; otherwise the locale from
        // localeSource.a() is used. A missing preference counts as false.
        appLocale.b(this, localeSource.a.getBoolean("follow_system_locale_key", false) ? appLocale.a : localeSource.a());
        // Assigned last, after the callbacks are registered and the first locale is applied.
        t9.a_2.e = appLocale;
    }
}
