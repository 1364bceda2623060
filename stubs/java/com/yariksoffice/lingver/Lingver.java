// Stand-in for the Lingver library (locale manager), which no registry here serves: stores the
// language the user chose and applies it to the app's configuration.
package com.yariksoffice.lingver;

import android.content.Context;

import com.yariksoffice.lingver.store.LocaleStore;

import java.util.Locale;

public final class Lingver {
    /** The locale used while none has been chosen. */
    public static final Locale defaultLocale = Locale.ENGLISH;

    /** The one instance, set by the application when it starts. */
    public static Lingver instance;

    public final LocaleStore localeStore;
    public final UpdateLocaleDelegate localeUpdater;
    /** The device's own locale, which is applied while the store follows the system. */
    public Locale systemLocale;

    public Lingver(LocaleStore localeStore, UpdateLocaleDelegate localeUpdater) {
        this.localeStore = localeStore;
        this.localeUpdater = localeUpdater;
        this.systemLocale = Locale.getDefault();
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver is not initialized");
        }
        return instance;
    }

    public Locale getLocale() {
        return localeStore.getLocale();
    }

    /** Stores the language and applies it; the store stops following the system. */
    public void setLocale(Context context, String language) {
        localeStore.setFollowsSystemLocale(false);
        applyLocale(context, new Locale(language));
    }

    /** Stores the locale and applies it to the context and to the application context. */
    public void applyLocale(Context context, Locale locale) {
        localeStore.setLocale(locale);
        localeUpdater.applyLocale(context, locale);
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null && applicationContext != context) {
            localeUpdater.applyLocale(applicationContext, locale);
        }
    }
}
