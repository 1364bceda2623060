// Stand-in for the Lingver library (locale manager), which no registry here serves: keeps the
// chosen locale and the follow-the-system flag in a SharedPreferences file of its own.
package com.yariksoffice.lingver.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class PreferenceLocaleStore implements LocaleStore {
    public final SharedPreferences prefs;
    public final Locale defaultLocale;

    public PreferenceLocaleStore(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences("locale_store", Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    @Override
    public Locale getLocale() {
        String tag = prefs.getString("locale_key", null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    @Override
    public void setLocale(Locale locale) {
        prefs.edit().putString("locale_key", locale.toLanguageTag()).apply();
    }

    @Override
    public boolean getFollowsSystemLocale() {
        return prefs.getBoolean("follow_system_locale_key", false);
    }

    @Override
    public void setFollowsSystemLocale(boolean follows) {
        prefs.edit().putBoolean("follow_system_locale_key", follows).apply();
    }
}
