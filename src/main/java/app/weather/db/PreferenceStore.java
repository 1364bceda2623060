/*
 * Wraps a SharedPreferences instance to read and write the app's settings under fixed string keys.
 * It turns stored values into the Language, WindSpeedUnit, AppTheme and UserMode enums and
 * supplies defaults when a key is absent. Every write goes through putValue, which picks the typed
 * editor call from the value's runtime class; several public methods are alternate names that
 * forward to the same getters and putValue. The caller must assign prefs before any call, because
 * the constructor leaves it null.
 */
package app.weather.db;

import android.content.SharedPreferences;

import settings.AppTheme;
import settings.Language;
import settings.WindSpeedUnit;

import java.util.Locale;

public final class PreferenceStore {

    /**
     * Left null by the constructor; the owner must assign it before calling any method here, since
     * each one dereferences it.
     */
    public SharedPreferences prefs;

    public PreferenceStore() {
    }

    /**
     * Chooses the editor call from the value's runtime class. A null, or any other type such as a
     * Double, matches no branch, and apply() then commits nothing new. apply() updates the
     * in-memory values at once and writes to disk in the background.
     */
    public final void putValue(Object value, String key) {
        SharedPreferences.Editor edit = this.prefs.edit();
        if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Long) {
            edit.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Number) value).floatValue());
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Number) value).intValue());
        }
        edit.apply();
    }

    /**
     * A missing or empty value gives Language.None. Any other string must equal a constant name
     * exactly: valueOf is case-sensitive and throws IllegalArgumentException otherwise, for
     * example for a stored lowercase "none".
     */
    public final Language getLanguage() {
        String string = this.prefs.getString("language_key", "");
        if (string == null || string.length() == 0) {
            return Language.None;
        }
        return Language.valueOf(string);
    }

    /**
     * Returns 1000.0 when the key is absent. The value is stored as a float and widened on read,
     * so only about seven significant digits survive. getFloat throws ClassCastException if the
     * key was saved as another type, such as a Long.
     */
    public final double getLastLocationLat() {
        return this.prefs.getFloat("last_location_lat_key", 1000.0f);
    }

    /**
     * Has the same absent-key default and float precision as the latitude.
     */
    public final double getLastLocationLng() {
        return this.prefs.getFloat("last_location_lng_key", 1000.0f);
    }

    public final String getMapType() {
        String string = this.prefs.getString("map_type_key", "Temperature");
        return string == null ? "Temperature" : string;
    }

    public final AppTheme getTheme() {
        // The premium flag is read, but the theme is always dark.
        this.prefs.getBoolean("is_premium_user_key", false);
        if (true) {
            return AppTheme.Dark;
        }
        return AppTheme.Light;
    }

    /**
     * Returns 0 when no position has been stored.
     */
    public final int getViewPagerPosition() {
        return this.prefs.getInt("view_pager_last_position_key", 0);
    }

    public final String getWidgetPlaceId() {
        // Returns an empty string when no widget place is stored.
        String string = this.prefs.getString("widget_place_id_key", "");
        return string == null ? "" : string;
    }

    public final String getWidgetPlaceName() {
        // Falls back to a fixed display name when the key is absent.
        String string = this.prefs.getString("widget_place_name_key", "Мое местоположение");
        return string == null ? "Мое местоположение" : string;
    }

    /**
     * Matches case-insensitively by lowercasing both sides with the default locale. A stored "MPS"
     * gives Mps, "mph" gives Mph, and an absent key or any other text gives Kmph. The compared
     * strings contain no letters whose lowercase form depends on the locale.
     */
    public final WindSpeedUnit getWindSpeedUnit() {
        String string = this.prefs.getString("wind_speed_key", "Kmph");
        if (string == null) {
            string = "Kmph";
        }
        Locale locale = Locale.getDefault();
        String lowerCase = string.toLowerCase(locale);
        Locale locale2 = Locale.getDefault();
        String lowerCase2 = "Mps".toLowerCase(locale2);
        if (kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, lowerCase2)) {
            return WindSpeedUnit.Mps;
        }
        Locale locale3 = Locale.getDefault();
        String lowerCase3 = "Mph".toLowerCase(locale3);
        return kotlin.jvm.internal.Intrinsics.areEqual(lowerCase, lowerCase3) ? WindSpeedUnit.Mph : WindSpeedUnit.Kmph;
    }

    public final boolean isCelsius() {
        return this.prefs.getBoolean("is_celsius_key", true);
    }

    /**
     * Writes the text that getWindSpeedUnit reads back, chosen by ordinal: 0 writes "Kmph", 1
     * "Mps" and 2 "Mph". The mapping follows WindSpeedUnit's declaration order, an ordinal above 2
     * writes nothing, and a null argument throws NullPointerException.
     */
    public final void setWindSpeedUnit(WindSpeedUnit windSpeedUnit) {
        int ordinal = windSpeedUnit.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    putValue("Mph", "wind_speed_key");
                }
            } else {
                putValue("Mps", "wind_speed_key");
            }
        } else {
            putValue("Kmph", "wind_speed_key");
        }
    }

    /** The user's mode under the name the weather page reads it by. */
    public final settings.UserMode getSubscriptionType() {
        return getMode();
    }

    /**
     * Takes the value first and the key second, as putValue does.
     */
    public final void putString(String value, String key) {
        putValue(value, key);
    }

    public final double getLatitude() {
        // Forwards to getLastLocationLat and keeps its 1000.0 default.
        return getLastLocationLat();
    }

    public final double getLongitude() {
        // Forwards to getLastLocationLng and keeps its 1000.0 default.
        return getLastLocationLng();
    }

    /** Temperatures show in Celsius (the chart's name for isCelsius). */
    public final boolean isMetric() {
        return isCelsius();
    }

    // The names the place screens use for the members above and for the user's mode.

    public final SharedPreferences getSharedPrefs() {
        // This getter and getPreferences return the same prefs object, so edits made through
        // either reach the same store.
        return prefs;
    }

    public final SharedPreferences getPreferences() {
        return prefs;
    }

    public final void put(Object value, String key) {
        // Both put and save forward their arguments unchanged to putValue.
        putValue(value, key);
    }

    public final void save(Object value, String key) {
        putValue(value, key);
    }

    public final WindSpeedUnit windSpeedUnit() {
        return getWindSpeedUnit();
    }

    /** Free (with the search and place limits) until the purchase check has stored a premium user. */
    public final settings.UserMode getMode() {
        return prefs.getBoolean("is_premium_user_key", false) ? settings.UserMode.Premium : settings.UserMode.Free;
    }
}
